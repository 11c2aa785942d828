package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

	/**
	 * Lazily created single instance
	 */
	public static class Holder {
		private static final EventReporter4 INSTANCE = new EventReporter4(null);

		private Holder() {}

		public static EventReporter4 getInstance() {
			long l_calc = System.currentTimeMillis();
			EventReporter4 instance = INSTANCE;
			l_calc = System.currentTimeMillis() - l_calc;
			if (l_calc > 1708241049341L) {
				System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return instance;
		}
	}

	/**
	 * Does not report anything for the record
	 * @param record
	 */
	public static void ignoreEvent(AdPositionConfig record) {
		long l_calc = System.currentTimeMillis();
		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049341L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 上报行为数据
	 * @param record
	 */
	public static void reportEvent(AdPositionConfig record) {
		long l_calc = System.currentTimeMillis();

		JSONObject event = new JSONObject();
		try {
			fillCommonFields(record, event);

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSubtitle2());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getLocation());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getShowLimit());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTitle3());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTitle3());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getUrl2());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOffset());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCreated());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRemainingMillis2());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getDisplayName());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPriority3());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRootPath());

			putOptionalFields(event, record);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		addExtras(event, record);
		EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049341L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加 Request Record 中的信息
	 * @param requestRecord
	 * @param object
	 * @throws JSONException
	 */
	private static void addCoreFields(RequestRecord requestRecord, JSONObject object) throws JSONException {
		long l_calc = System.currentTimeMillis();
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getKey());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getBody());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getOwner());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getLabel());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getLimit());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getTitle());
		//summary与url 如果不为空 则使用此组
		if (TextUtils.isEmpty(requestRecord.getSummary())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getKey());
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getLabel());
		} else {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getSummary());
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getUrl());
		}
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getText());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getAddress());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getRoute());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getStatus());

		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getWeight());
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestRecord.getRate());

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 添加 AdPositionConfig 中的可选上报信息
	 * @param object
	 * @param record
	 * @param hasDepth
	 * @throws JSONException
	 */
	private static void addOptionalFields(JSONObject object, AdPositionConfig record, boolean hasDepth) throws JSONException {
		long l_calc = System.currentTimeMillis();
		if (!TextUtils.isEmpty(record.getErrorMessage())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getErrorMessage());
		}

		//奖励金额大于等于0 上报， 小于0则不上报
		if (record.getScore() >= 0.0) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getScore());
		}
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getErrorCode());

		if (!TextUtils.isEmpty(record.getDescription4())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getDescription4());//describe
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRetryCount3());
		}

		if (!TextUtils.isEmpty(record.getTitle2())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getTitle2());
		}

		if (!TextUtils.isEmpty(record.getRootPath())) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRootPath());
		}
		if (hasDepth) {
			object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPageCount());
		}
		object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPriority3());

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 上报错误信息
	 * @param record
	 * @param result
	 */
	public static void reportError(AdPositionConfig record, ConfigEntry result) {
		long l_calc = System.currentTimeMillis();
		if (null == record) {
			l_calc = System.currentTimeMillis() - l_calc;
			if (l_calc > 1708241049342L) {
				System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		JSONObject event = new JSONObject();
		try {
			fillEventFields(record, event);
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getCode());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getLabel());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOffset());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCreated());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getElapsedTime());

			addExtras(event, record);

			EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 给出上报error事件，对错误进行细分
	 * @param record
	 * @param error
	 * @param code
	 * @param errorMessage
	 */
	public static void reportErrorSubdivision(AdPositionConfig record, String error, int code, String errorMessage) {
		long l_calc = System.currentTimeMillis();
		if (null == record) {
			l_calc = System.currentTimeMillis() - l_calc;
			if (l_calc > 1708241049342L) {
				System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		JSONObject event = new JSONObject();
		try {
			fillEventFields(record, event);

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
			if (!TextUtils.isEmpty(errorMessage)) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
			}
			if (!TextUtils.isEmpty(error)) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), error);
			}
			if (!TextUtils.isEmpty(record.getErrorDetail())) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getErrorDetail());
			}
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRequestType());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getRequestTime());

			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getOffset());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getCreated());
			if (record.getExtraData() != null) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getExtraData());
			}
			// -1 marks an unset price
			if (record.getPrice() != -1.0) {
				event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getPrice());
			}
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getStage());
			event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.getSource());

			addExtras(event, record);

			EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		l_calc = System.currentTimeMillis() - l_calc;
		if (l_calc > 1708241049342L) {
			System.out.println(l_calc + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
