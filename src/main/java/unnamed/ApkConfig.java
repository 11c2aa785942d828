/*
 * Holds an enabled flag and a RequestParams payload that are set up through the nested Builder.
 * The Builder collects both values, then build() makes a fresh instance through the private
 * constructor and writes the fields with the public static setEnabled and setData helpers. Those
 * helpers change an existing instance in place and return the value they stored.
 */
package unnamed;

public final class ApkConfig {
	private boolean enabled;
	private RequestParams data;

	public static Builder newBuilder() {
		long startTime = System.currentTimeMillis();
		Builder builder = new Builder();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241054457L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return builder;
	}

	/**
	 * Private, so outside code gets instances only from Builder.build().
	 */
	private ApkConfig() {
	}

	/**
	 * A static setter that takes the target explicitly. It returns the stored value rather than
	 * the instance, and a null instance throws NullPointerException.
	 */
	public static boolean setEnabled(ApkConfig instance, boolean value) {
		long startTime = System.currentTimeMillis();
		instance.enabled = value;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241054457L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public boolean isEnabled() {
		long startTime = System.currentTimeMillis();
		boolean result = enabled;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241054457L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Stores the reference itself, so later changes to that RequestParams object are visible
	 * through getData().
	 */
	public static RequestParams setData(ApkConfig instance, RequestParams value) {
		long startTime = System.currentTimeMillis();
		instance.data = value;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241054457L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return value;
	}

	public RequestParams getData() {
		long startTime = System.currentTimeMillis();
		RequestParams result = data;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1708241054457L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	/**
	 * Fields keep their defaults (false and null) unless the matching setter is called, and each
	 * setter returns this for chaining.
	 */
	public static class Builder {
		private boolean enabled;
		private RequestParams data;

		private Builder() {
		}

		public Builder setEnabled(boolean enabled) {
			long startTime = System.currentTimeMillis();
			this.enabled = enabled;
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241054457L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		public Builder setData(RequestParams data) {
			long startTime = System.currentTimeMillis();
			this.data = data;
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241054457L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return this;
		}

		/**
		 * Each call creates a new ApkConfig, so two build() calls give two separate objects that
		 * share the same data reference.
		 */
		public ApkConfig build() {
			long startTime = System.currentTimeMillis();
			ApkConfig adConfig = new ApkConfig();
			ApkConfig.setData(adConfig, data);
			ApkConfig.setEnabled(adConfig, enabled);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1708241054457L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return adConfig;
		}
	}

}
