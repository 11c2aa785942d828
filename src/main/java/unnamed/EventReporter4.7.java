package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Device and app info shared by reports.
    private final Map<String, Object> baseInfo = buildDeviceInfo();



    public static void reportStandard(AdPositionConfig adPositionConfig) {
        long startTimestamp =  System.currentTimeMillis();

        if (adPositionConfig == null) {
            long executeTime = System.currentTimeMillis() - startTimestamp;
            if (executeTime > 1708241049342L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject content = new JSONObject();
        try {
            fillEventFields(adPositionConfig, content);
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getItemCount());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle3());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getOffset());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCreated());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getElapsedTime());
            addExtras(content, adPositionConfig);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Object> buildDeviceInfo() {
        long startTimestamp =  System.currentTimeMillis();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String osVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String osVersion = Build.VERSION.RELEASE;
        map.put(osVersionKey,  osVersion == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : osVersion);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReportUtils.getNormalizedBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReportUtils.getNormalizedBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), android.os.Build.BRAND);
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }
        try {
            PackageManager packageManager = AppBootstrap.getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception ex) {
            // Package info is optional
        }
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        try {
            Display display = ((WindowManager) AppBootstrap.getApplication()
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point realSize = new Point();
                display.getRealSize(realSize);
                displayWidth = realSize.x;
                displayHeight = realSize.y;
            }
            map.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 86, 82, 93, 109, 66, 95, 83, 89, 89}, new byte[]{}),
                    DeviceReportUtils.selectUnlessModeZeroOrTwo(rotation, displayWidth, displayHeight));
            map.put(StringDecoder.decode(new byte[]{9, 66, 87, 64, 86, 82, 93, 109, 93, 83, 94, 74, 89, 64}, new byte[]{}),
                    DeviceReportUtils.selectIfModeZeroOrTwo(rotation, displayWidth, displayHeight));
            map.put(StringDecoder.decode(new byte[]{85, 92, 107, 65, 80, 69, 86, 87, 91, 105, 64, 68, 85, 64, 90}, new byte[]{}),
                    DeviceReportUtils.selectUnlessModeZeroOrTwo(rotation, displayWidth, displayHeight));
            map.put(StringDecoder.decode(new byte[]{85, 92, 107, 65, 80, 69, 86, 87, 91, 105, 95, 72, 88, 83, 90, 71}, new byte[]{}),
                    DeviceReportUtils.selectIfModeZeroOrTwo(rotation, displayWidth, displayHeight));
        } catch (Exception e) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayWidth);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayHeight);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayWidth);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayHeight);
        }

        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSettingsValue());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30014);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, Object> result = Collections.unmodifiableMap(map);
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Emit the richer report.
     */
    public static void reportExtended(AdPositionConfig adPositionConfig) {
        long startTimestamp =  System.currentTimeMillis();

        if (adPositionConfig == null) {
            long executeTime = System.currentTimeMillis() - startTimestamp;
            if (executeTime > 1708241049342L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject content = new JSONObject();
        try {
            fillEventFields(adPositionConfig, content);
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getItemCount());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle3());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getOffset());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCreated());
            if (adPositionConfig.getSubtitle4() != null) {
                content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getSubtitle4());
            }
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCacheAgeMillis());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.isClosed());
            addExtras(content, adPositionConfig);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Emit a reduced report.
     */
    public static void reportMinimal(AdPositionConfig adPositionConfig) {
        long startTimestamp =  System.currentTimeMillis();

        if (adPositionConfig == null) {
            long executeTime = System.currentTimeMillis() - startTimestamp;
            if (executeTime > 1708241049342L) {
                System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject content = new JSONObject();
        try {
            fillEventFields(adPositionConfig, content);
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getOffset());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getCreated());
            content.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionConfig.getRemainingMillis2());
            addExtras(content, adPositionConfig);
            EventReporter4.getReporter().sendRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long executeTime = System.currentTimeMillis() - startTimestamp;
        if (executeTime > 1708241049342L) {
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
