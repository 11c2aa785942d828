/*
 * Fills analytics event builders with key/value pairs for content configs, scene configs and
 * device and app details, and also builds a hashed unique id. Each report method takes an
 * EventReporter9.EventBuilder, calls put once per field and adds nothing else to the event, with
 * every key produced by StringDecoder.decode. Device details come from the application context
 * returned by AppBootstrap, the StartupModule found through ModuleRegistry, Build, the package
 * manager and the default display. Every method times its own work with System.currentTimeMillis
 * and prints the duration only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * Holds only static helpers, and the final modifier plus the private constructor keep it from
 * being subclassed or instantiated.
 */
public final class ReportUtils {
  /**
   * Throws on any call, including one made through reflection, so no instance of this holder can
   * ever exist.
   */
  private ReportUtils() {
    throw new RuntimeException(ReportUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{
    }, new byte[]{
    }));
  }

  /**
   * Copies nine fields of config onto the event in one chain of put calls; a null config throws
   * NullPointerException on the first field read, before anything is added. The channel id is sent
   * as text, so a channel id of 12 becomes "12".
   */
  public static void reportContentConfig(EventReporter9.EventBuilder event, ContentConfig config) {
    long startTime = System.currentTimeMillis();
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.contentPosId)
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.contentPosName)
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.type)
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.stgId)
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.platform)
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.sourceId)
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), String.valueOf(config.getChannelId()))
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.adPosId)
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), config.getSessionId());
    long endTime = System.currentTimeMillis();
    // The elapsed milliseconds are printed with a decoded suffix only when they exceed this fixed
    // threshold; otherwise the timing has no visible effect.
    if (endTime - startTime > 1708241054473L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{
      }, new byte[]{
      }));
    }
  }

  public static void reportDeviceInfo(EventReporter9.EventBuilder event) {
    Context context;
    long startTime = System.currentTimeMillis();
    // The application context is needed below for the network type, package info, resources, the
    // window service and the Android id.
    context = AppBootstrap.getApplication();
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), AppBootstrap.getSettingsValue());
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), ModuleRegistry.get(StartupModule.class).getCurrentCity());
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), 3001);
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
        StringDecoder.decode(new byte[]{
          }, new byte[]{
          }));
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
        StringDecoder.decode(new byte[]{
          }, new byte[]{
          }));
    String releaseKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    // TextUtils.isEmpty covers both null and "", and either case falls back to a decoded default;
    // otherwise the value is trimmed, so " 13 " is reported as "13".
    String release = Build.VERSION.RELEASE;
    event.put(releaseKey,
        TextUtils.isEmpty(release)
            ? StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) : release.trim());
    String modelKey = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    // The model uses the same fallback-or-trim rule as the release string above.
    String model = Build.MODEL;
    event.put(modelKey,
        TextUtils.isEmpty(model)
            ? StringDecoder.decode(new byte[]{
            }, new byte[]{
            }) : model.trim());
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
        NetworkTypeHelper.getNetworkTypeName(context));
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
        StringDecoder.decode(new byte[]{
          }, new byte[]{
          }));
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), 3001);
    event.put(StringDecoder.decode(new byte[]{
      }, new byte[]{
      }), StringDecoder.decode(new byte[]{
      }, new byte[]{
      }));
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }), Boolean.TRUE);
    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
        DeviceReportUtils.getNormalizedBrand());
    // Looks up this app's own package with no extra flags; if the lookup throws, the error is
    // logged quietly, both version keys are left out and reporting goes on.
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      event.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
          info.versionCode);
      event.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
          info.versionName);
    } catch (Exception e) {
      LogUtil2.logExceptionQuietly(e);
    }

    int width;
    int height;
    // The metrics sizes are taken first so that width and height always hold a value if any later
    // display step fails.
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    width = dm.widthPixels;
    height = dm.heightPixels;
    try {
      WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{
      }, new byte[]{
      }));
      Display display = windowManager.getDefaultDisplay();

      // The rotation is passed with both sizes to two DeviceReportUtils selectors, whose results
      // fill the two keys below.
      int rotation = display.getRotation();
      // API 17 以后才有
      if (Build.VERSION.SDK_INT >= 17) {
        // getRealSize reports the full display size without subtracting system decorations, so on
        // API 17 and up it replaces the metrics values.
        Point realSize = new Point();
        display.getRealSize(realSize);
        width = realSize.x;
        height = realSize.y;
      }
      event.put(StringDecoder.decode(new byte[]{
              85,
              92,
              107,
              65,
              80,
              69,
              86,
              87,
              91,
              105,
              64,
              68,
              85,
              64,
              90
            }, new byte[]{
            }),
          DeviceReportUtils.selectUnlessModeZeroOrTwo(rotation, width, height));

      event.put(StringDecoder.decode(new byte[]{
              85,
              92,
              107,
              65,
              80,
              69,
              86,
              87,
              91,
              105,
              95,
              72,
              88,
              83,
              90,
              71
            }, new byte[]{
            }),
          DeviceReportUtils.selectIfModeZeroOrTwo(rotation, width, height));
    } catch (Exception e) {
      // Fallback path that puts the raw width and height under their own keys. If the exception
      // comes after getRealSize, these are already the real sizes rather than the metrics ones.
      event.put(StringDecoder.decode(new byte[]{
      }, new byte[]{
      }), width);
      event.put(StringDecoder.decode(new byte[]{
      }, new byte[]{
      }), height);
    }

    // The id is added only when non-empty, so the key is absent from the event rather than blank.
    String androidId = DeviceInfo3.getAndroidId(context);
    if (!TextUtils.isEmpty(androidId)) {
      event.put(StringDecoder.decode(new byte[]{
            }, new byte[]{
            }),
          androidId);
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708241054473L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{
      }, new byte[]{
      }));
    }
  }

  /**
   * Chains six SceneConfig getters onto the event, and a null config fails on the first getter
   * before any put.
   */
  public static void reportSceneConfig(EventReporter9.EventBuilder event, SceneConfig config) {
    long startTime = System.currentTimeMillis();

    event.put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
        config.getId())
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
            config.getSceneId())
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
            config.getPlaceId())
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
            config.getAdId())
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
            config.getAdInsertId())
        .put(StringDecoder.decode(new byte[]{
          }, new byte[]{
          }),
            config.getPlatformName());
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708241054473L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{
      }, new byte[]{
      }));
    }
  }

  /**
   * 自动生成一个uuid, 只拼上生成一个即把内容做md5, 然后返回结果
   */
  public static String generateUuid() {
    long startTime = System.currentTimeMillis();

    StringBuilder buf = new StringBuilder();
    // Mixing a random UUID with the wall clock and the nanosecond elapsed clock makes two calls in
    // the same millisecond give different inputs. A null Android id is appended by StringBuilder
    // as the text "null", so hashing still proceeds.
    buf.append(DeviceInfo3.getAndroidId(AppBootstrap.getApplication()))
        .append(UUID.randomUUID())
        .append(System.currentTimeMillis())
        .append(SystemClock.elapsedRealtimeNanos());

    String md5 = HashUtil.stringMd5(buf.toString());
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1708241054473L) {
      System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{
      }, new byte[]{
      }));
    }
    // The digest string comes back exactly as HashUtil.stringMd5 returned it, and the timing check
    // above never changes it.
    return md5;
  }
}
