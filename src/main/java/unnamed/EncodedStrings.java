/*
 * Holds string constants in nested interfaces, each set once by passing a byte array and a key
 * array to StringDecoder.decode when its declaring interface is initialized. A method call is not
 * a constant expression, so none of these fields is inlined into callers, and the first read of a
 * field triggers initialization of the interface that declares it. Every nested interface
 * initializes on its own, so reading a GroupA field runs only GroupA's initializers, not
 * GroupAInner's or the outer interface's. A static forwarding method gives callers a second entry
 * point to the same decoder.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final and member interfaces implicitly static, so
 * the spelled-out modifiers change nothing; a class implementing this interface could read the
 * top-level fields by simple name but would not inherit the static decode method, since static
 * interface methods are never inherited.
 */
public interface EncodedStrings {

     /** Another name the code uses for the hidden-string reader (StringDecoder#decode). */
     static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
     }

     /**
      * GroupA declares one field and its nested interface two more; initializers inside one
      * interface run in declaration order.
      */
     public interface GroupA {
        /**
         * Each new byte[]{} literal builds a fresh array at every evaluation, so no two decode
         * calls share an array instance. If decode throws here, GroupA's initialization fails with
         * ExceptionInInitializerError and every later read of GroupA throws NoClassDefFoundError.
         */
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Inside GroupAInner the simple name encodedValue1 means its own field and shadows
         * GroupA's, so code elsewhere must qualify the name, e.g. GroupA.GroupAInner.encodedValue1
         * versus GroupA.encodedValue1.
         */
        public interface GroupAInner {
           public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
     }

     /**
      * GroupB has one field of its own plus three in GroupBInner; the two interfaces initialize
      * independently.
      */
     public interface GroupB {
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * A failure in any of these three initializers leaves GroupBInner unusable for the rest of
         * the run, even for fields whose own calls already finished.
         */
        public interface GroupBInner {
           public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
     }

     /**
      * GroupC matches GroupB's shape: one outer field and three inner ones, each from its own
      * decode call.
      */
     public interface GroupC {
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public interface GroupCInner {
           public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
     }

     /**
      * GroupD holds one outer field and eight inner ones.
      */
     public interface GroupD {
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * Reading any one of these eight fields first runs all eight decode calls, encodedValue1
         * through encodedValue8 in order, because initialization covers the whole interface.
         */
        public interface GroupDInner {
           public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue4 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue5 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue6 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue7 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
     }

     /**
      * GroupE declares one field here and one in GroupEInner.
      */
     public interface GroupE {
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public interface GroupEInner {
           public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
     }

     /**
      * GroupF has the largest nested set, one outer field and fifty-four inner ones.
      */
     public interface GroupF {
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * First access to any field of GroupFInner makes fifty-four decode calls in a row before
         * the read completes, so that first read costs more than later ones, which only load the
         * stored value.
         */
        public interface GroupFInner {
           public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue4 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue5 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue6 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue7 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue8 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue9 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue10 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue11 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue12 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue13 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue14 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue15 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue16 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue17 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue18 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue19 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue20 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue21 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue22 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue23 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue24 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue25 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue26 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue27 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue28 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue29 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue30 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue31 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue32 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue33 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue34 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue35 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue36 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue37 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue38 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue39 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue40 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue41 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue42 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue43 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue44 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue45 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue46 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue47 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue48 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue49 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue50 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue51 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue52 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue53 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
     }

     /**
      * GroupG declares one outer field and four inner ones.
      */
     public interface GroupG {
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        public interface GroupGInner {
           public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
           public static final String encodedValue4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
     }

     /**
      * GroupH has no nested interface; its three fields are computed together, in order, on first
      * access.
      */
     public interface GroupH {
        public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
     }

    /**
     * These three fields belong to EncodedStrings itself; they are computed when the outer
     * interface initializes, including on the first call to its decode method, but reading a
     * nested group's field does not trigger them.
     */
    public static final String encodedValue1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String encodedValue3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
