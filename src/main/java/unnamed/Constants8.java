/*
 * Groups integer code sets and decoded strings into nested interfaces, so callers refer to a value
 * by its interface and name, such as IntCodesA.VALUE_1, instead of a bare number. The int fields
 * are compile-time constants, so javac copies them into the calling code. The String fields come
 * from StringDecoder.decode calls that run when their enclosing interface is first initialized.
 * Each nested interface initializes on its own. SEPARATOR, primaryText and secondaryText are
 * fields of Constants8 itself and are set up together.
 */
package unnamed;

import java.io.File;

/**
 * Any class that implements Constants8 can use its fields and nested interfaces without qualifying
 * them. Fields declared in an interface are always public, static and final, whether or not those
 * modifiers are written.
 */
public interface Constants8 {
	/**
	 * Holds the platform's path separator: a backslash on Windows and a forward slash elsewhere.
	 * File.separator is not a constant expression, so neither is this field. The first read of
	 * SEPARATOR therefore initializes Constants8, which also runs the decode calls for primaryText
	 * and secondaryText.
	 */
	String SEPARATOR = File.separator;

	// ----------------- Inner Interfaces -----------------
	// These are like tiny namespaces. You can access their values by writing
	// InnerClassName.VALUE

	public interface IntCodesA {
		/**
		 * javac inlines every int here into the classes that use it. Changing a value means
		 * recompiling those classes, or they keep the old number. Reading these fields never
		 * initializes the interface.
		 */
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
	}

	/**
	 * IntCodesA and IntCodesB both define VALUE_1 = 1 and VALUE_2 = 2. An int carries no link to
	 * the interface it came from, so comparing a code from one set with a constant from another
	 * compiles and can match by accident.
	 */
	public interface IntCodesB {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
	}

	public interface IntCodesC {
		public static final int VALUE_1 = 1;
	}

	public interface IntCodesD {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
	}

	/**
	 * The numbers have gaps: 7 and 8 are absent while 9 is present. A value between 1 and 9 is
	 * therefore not always a defined code, and a range check alone does not validate it.
	 */
	public interface IntCodesE {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_9 = 9;

	}

	/**
	 * The defined values are 1, 2, 3, 4, 8 and 12. A loop from 1 to 12 would pass through six
	 * numbers that have no constant, such as 5 and 10.
	 */
	public interface IntCodesF {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_8 = 8;
		public static final int VALUE_12 = 12;

	}

	public interface IntCodesG {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_12 = 12;

	}

	public interface IntCodesH {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_8 = 8;
		public static final int VALUE_9 = 9;
		public static final int VALUE_10 = 10;

	}

	public interface IntCodesI {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_4 = 4;
	}

	public interface IntCodesJ {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_4 = 4;
		public static final int VALUE_8 = 8;
		public static final int VALUE_9 = 9;
		public static final int VALUE_12 = 12;

	}

	/**
	 * This set mixes positive codes with a negative one, so a check like value > 0 leaves out
	 * VALUE_MINUS_1.
	 */
	public interface IntCodesK {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_5 = 5;

		public @Deprecated int VALUE_MINUS_1 = -1;
	}

	public interface IntCodesL {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_8 = 8;
		public static final int VALUE_9 = 9;
		public static final int VALUE_12 = 12;

	}

	public interface IntCodesM {
		public static final int VALUE_1 = 1;
		public static final int VALUE_6 = 6;
		public static final int VALUE_8 = 8;
	}

	public interface IntCodesN {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_4 = 4;
	}

	public interface IntCodesO {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_7 = 7;
	}

	public interface IntCodesP {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
	}

	/**
	 * VALUE_0 equals the default value of an unassigned int field or array element. A field that
	 * was never set therefore reads as VALUE_0.
	 */
	public interface FlagPairA {
		public static final int VALUE_1 = 1;
		public static final int VALUE_0 = 0;
	}

	/**
	 * IntCodeQ and IntCodeR each hold a single constant, and both equal 1, the same as VALUE_1 in
	 * most other sets here.
	 */
	public interface IntCodeQ {
		public static final int VALUE_1 = 1;
	}

	public interface IntCodeR {
		public static final int VALUE_1 = 1;
	}

	public interface IntCodesS {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
	}

	public interface IntCodesT {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
	}

	public interface IntCodesU {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
	}

	public interface IntCodesV {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
	}

	public interface IntCodesW {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
	}

	/**
	 * 8 is absent from this set while 7 and 9 are present. Code that steps through the numbers in
	 * order must skip it.
	 */
	public interface IntCodesX {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_7 = 7;
		public static final int VALUE_9 = 9;
		public static final int VALUE_10 = 10;
		public static final int VALUE_11 = 11;
	}

	public interface IntCodesY {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
	}

	public interface IntCodesZ {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_7 = 7;
	}

	public interface IntCodesAA {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
	}

	public interface IntCodesAB {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
	}

	public interface IntCodesAC {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
	}

	public interface IntCodesAD {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
	}

	public interface IntCodesAE {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
	}

	public interface IntCodesAF {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
	}

	/**
	 * VALUE_5B and the deprecated VALUE_5 are both 5, so an equality test cannot tell them apart.
	 * A switch cannot use both as case labels, because javac rejects duplicate labels.
	 */
	public interface IntCodesAG {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5B = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_8 = 8;
		public static final int VALUE_9 = 9;
		public static final int VALUE_10 = 10;
		public static final int VALUE_11 = 11;

		/**
		 * These three fields lack static final but are still implicitly public static final
		 * constants. Deprecation does not change the values 3, 5 and 7 that callers compile
		 * against.
		 */
		public @Deprecated int VALUE_3 = 3;
		public @Deprecated int VALUE_5 = 5;
		public @Deprecated int VALUE_7 = 7;
	}

	/**
	 * This set begins at 2 and has no VALUE_1. The deprecated VALUE_7 and VALUE_9 remain ordinary
	 * inlined constants, and javac only warns when they are referenced.
	 */
	public interface IntCodesAH {
		public static final int VALUE_2 = 2;
		public static final int VALUE_3 = 3;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_8 = 8;
		public static final int VALUE_10 = 10;
		public static final int VALUE_11 = 11;
		public static final int VALUE_12 = 12;
		public static final int VALUE_13 = 13;
		public static final int VALUE_14 = 14;
		public static final int VALUE_15 = 15;
		@Deprecated
		public static final int VALUE_7 = 7;
		@Deprecated
		public static final int VALUE_9 = 9;
	}

	/**
	 * The values run up to 27 with many gaps, for example 3, 9 to 11, 13, 14, 18, 19 and 24 are
	 * absent. Store and check them as discrete codes, not as a dense range.
	 */
	public interface IntCodesAI {
		public static final int VALUE_1 = 1;
		public static final int VALUE_2 = 2;
		public static final int VALUE_4 = 4;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_7 = 7;
		public static final int VALUE_8 = 8;
		public static final int VALUE_12 = 12;
		public static final int VALUE_15 = 15;
		public static final int VALUE_16 = 16;
		public static final int VALUE_17 = 17;
		public static final int VALUE_20 = 20;
		public static final int VALUE_21 = 21;
		public static final int VALUE_22 = 22;
		public static final int VALUE_23 = 23;
		public static final int VALUE_25 = 25;
		public static final int VALUE_26 = 26;
		public static final int VALUE_27 = 27;
	}

	/**
	 * This set begins at 3 and then jumps from 13 to 22.
	 */
	public interface IntCodesAJ {
		public static final int VALUE_3 = 3;
		public static final int VALUE_5 = 5;
		public static final int VALUE_6 = 6;
		public static final int VALUE_7 = 7;
		public static final int VALUE_8 = 8;
		public static final int VALUE_9 = 9;
		public static final int VALUE_10 = 10;
		public static final int VALUE_11 = 11;
		public static final int VALUE_12 = 12;
		public static final int VALUE_13 = 13;
		public static final int VALUE_22 = 22;
		public static final int VALUE_23 = 23;
	}

	/**
	 * These values are method results, not constant expressions. They cannot serve as switch case
	 * labels or annotation arguments. The first read of any TEXT_ field initializes StringCatalog,
	 * which runs all its decode calls in textual order. If one throws, that access fails with
	 * ExceptionInInitializerError, and later accesses to the interface fail with
	 * NoClassDefFoundError.
	 */
	public interface StringCatalog {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
		/**
		 * Deprecation does not skip this initializer. TEXT_3 is decoded along with the other
		 * fields whenever StringCatalog initializes.
		 */
		@Deprecated
		public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * StringPairsC initializes on its own schedule. Reading StringCatalog does not decode these
	 * two strings, and reading these does not decode that catalog.
	 */
	public interface StringPairsC {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public interface StringPairsD {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * Together with SEPARATOR, these two fields are initialized in textual order when Constants8
	 * itself initializes. A read of any one of the three runs both decode calls. A failure in
	 * either decode makes Constants8 unusable for the rest of the run.
	 */
	public static final String primaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String secondaryText = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * StringPairsA, like the other nested string interfaces, decodes its fields only when one of
	 * them is first read, not when Constants8 loads.
	 */
	public interface StringPairsA {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public interface StringPairsB {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * StringCatalogB is a separate set from StringCatalog. Names such as TEXT_1 appear in both,
	 * but the fields come from separate decode calls and must be qualified by interface to pick
	 * the intended one.
	 */
	public interface StringCatalogB {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * The four fields here are decoded together on the first read of any one of them.
	 */
	public interface StringQuadsA {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * Like the other string interfaces, StringTriplesA fixes its three values once at
	 * initialization, and they stay unchanged for the life of the class loader.
	 */
	public interface StringTriplesA {
		public static final String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
		public static final String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
