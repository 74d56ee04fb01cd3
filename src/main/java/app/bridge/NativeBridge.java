/*
 * Mixes stateless static helpers with two callback implementations. The helpers cover argument
 * checks, theme attribute and color math, boxing a Kotlin class's primitive Java class, a lookup
 * over parallel arrays, reading a string resource by name and a UTF-8 byte test. The Retrofit
 * callback turns a successful speciality response into MultiSelectItem lists and appends them to
 * static lists on SpecialitySearchActivity. The FeatureManager callback installs the SDK crash
 * handler once, uploads any valid stored instrument reports as one asynchronous Graph batch, and
 * sets the crash-shield flags.
 */
package app.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.facebook.internal.instrument.ExceptionAnalyzer;

import com.google.android.gms.common.internal.Preconditions;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;
import com.nortetra.androidfor9a.models.MainListModel;
import com.nortetra.androidfor9a.models.OrderModel;
import com.nortetra.androidfor9a.speciality.SpecialitySearchActivity;


import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import androidx.core.graphics.ColorUtils;

import com.facebook.internal.instrument.InstrumentData;


import kotlin.jvm.internal.ClassReference;

import net.ApiResponseValidator;

import kotlin.reflect.KClass;

import com.facebook.internal.instrument.InstrumentUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import com.facebook.LoggingBehavior;
import com.facebook.UserSettingsManager;

import app.blog2.MultiSelectItem;


import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeBridge implements Callback<MainListModel>, FeatureManager.Callback {
   /**
    * The class has no instance fields, so this instance and SHARED_INSTANCE behave the same; they
    * are simply two separate objects.
    */
   public static final NativeBridge INSTANCE = new NativeBridge();
   public static final NativeBridge SHARED_INSTANCE = new NativeBridge();

   public static void checkArgument(String errorMessage, boolean expression) {
      if (!expression) {
         throw new IllegalArgumentException(errorMessage);
      }
   }

   /**
    * Zero passes; only negative values throw.
    */
   public static void checkNonNegative(int value) {
      if (value < 0) {
         throw new IllegalArgumentException();
      }
   }

   public static void requireNonNull(Object reference, String errorMessage) {
      if (reference == null) {
         throw new NullPointerException(errorMessage);
      }
   }

   public static final void requireNonNullNamed(Object value, String text) {
      if (value == null) {
         throw new NullPointerException(text);
      }
   }

   public static int resolveViewAttr(int attrRes, View target) {
      // The view's canonical class name is passed as the text MaterialColors uses in its error
      // when the theme does not define the attribute.
      return MaterialColors.getColor(target.getContext(), attrRes, target.getClass().getCanonicalName());
   }

   public static int getAttrDataOrDefault(Context context, int attrRes, int defaultVal) {
      TypedValue typedValue = MaterialAttributes.resolve(context, attrRes);
      // Returns the raw data word of the resolved attribute, which is the ARGB value for a color
      // attribute. The default is used only when the theme cannot resolve the attribute.
      int resolved = typedValue != null ? typedValue.data : defaultVal;
      return resolved;
   }

   // Maps a primitive class to its boxed counterpart; other classes are returned as they are.
   public static final Class getJavaClass(KClass kClass) {
      // The cast requires a ClassReference; any other KClass implementation throws
      // ClassCastException here.
      Class jClass = ((ClassReference)kClass).getJClass();
      if (jClass.isPrimitive()) {
         // The case constants are String.hashCode values of the primitive type names, and each
         // equals check guards against a hash collision. For example, int.class becomes
         // Integer.class, while a non-primitive such as String.class skips the switch.
         switch (jClass.getName().hashCode()) {
            case -1325958191:
               if (jClass.getName().equals("double")) {
                  jClass = Double.class;
               }
               break;
            case 104431:
               if (jClass.getName().equals("int")) {
                  jClass = Integer.class;
               }
               break;
            case 3039496:
               if (jClass.getName().equals("byte")) {
                  jClass = Byte.class;
               }
               break;
            case 3052374:
               if (jClass.getName().equals("char")) {
                  jClass = Character.class;
               }
               break;
            case 3327612:
               if (jClass.getName().equals("long")) {
                  jClass = Long.class;
               }
               break;
            case 3625364:
               if (jClass.getName().equals("void")) {
                  jClass = Void.class;
               }
               break;
            case 64711720:
               if (jClass.getName().equals("boolean")) {
                  jClass = Boolean.class;
               }
               break;
            case 97526364:
               if (jClass.getName().equals("float")) {
                  jClass = Float.class;
               }
               break;
            case 109413500:
               if (jClass.getName().equals("short")) {
                  jClass = Short.class;
               }
         }
      }

      return jClass;
   }

   // Converts the color to CIE XYZ and treats a luminance (Y) above 50% as light.
   public static boolean isLightColor(int color) {
      // A color of 0 (fully transparent black) returns false without any computation. Alpha is
      // otherwise ignored, so opaque and translucent colors with the same RGB give the same
      // answer.
      if (color != 0) {
         // The xyz buffer is created per call on first use, so calls on different threads never
         // share a scratch array.
         ThreadLocal tempArray = new ThreadLocal();
         double[] xyz = (double[])tempArray.get();
         if (xyz == null) {
            xyz = new double[3];
            tempArray.set(xyz);
         }

         int red = Color.red(color);
         int green = Color.green(color);
         int blue = Color.blue(color);
         if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
         }

         // Each channel goes through the sRGB transfer curve to become linear light. Values below
         // 0.04045 use the linear segment and the rest use the 2.4 power segment.
         double redLinear = (double)red / 255.0;
         if (redLinear < 0.04045) {
            redLinear /= 12.92;
         } else {
            redLinear = Math.pow((redLinear + 0.055) / 1.055, 2.4);
         }

         double greenLinear = (double)green / 255.0;
         if (greenLinear < 0.04045) {
            greenLinear /= 12.92;
         } else {
            greenLinear = Math.pow((greenLinear + 0.055) / 1.055, 2.4);
         }

         double blueLinear = (double)blue / 255.0;
         if (blueLinear < 0.04045) {
            blueLinear /= 12.92;
         } else {
            blueLinear = Math.pow((blueLinear + 0.055) / 1.055, 2.4);
         }

         xyz[0] = (redLinear * 0.4124 + greenLinear * 0.3576 + blueLinear * 0.1805) * 100.0;
         // Only this Y row drives the result; the X and Z rows fill the rest of the buffer.
         xyz[1] = (redLinear * 0.2126 + greenLinear * 0.7152 + blueLinear * 0.0722) * 100.0;
         xyz[2] = (redLinear * 0.0193 + greenLinear * 0.1192 + blueLinear * 0.9505) * 100.0;
         // For opaque white every channel becomes 1.0, so Y is 100 and the result is true. For
         // mid-gray 128, 128/255 ≈ 0.502 linearizes to about 0.216, so Y ≈ 21.6 and the result is
         // false.
         if (xyz[1] / 100.0 > 0.5) {
            return true;
         }
      }

      return false;
   }

   public static int applyAlphaFactor(int color, int baseColor, float alphaFactor) {
      // The base color's alpha is scaled and rounded, and the result is composited over color. For
      // example, base alpha 255 with factor 0.5 gives Math.round(127.5f) = 128.
      return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(baseColor, Math.round((float)Color.alpha(baseColor) * alphaFactor)), color);
   }

   public static String findMappedValue(String name, String[] keys, String[] values) {
      // Arrays of unequal length are read only up to the shorter one, so extra keys or values are
      // ignored.
      int size = Math.min(keys.length, values.length);

      for(int index = 0; index < size; ++index) {
         String key = keys[index];
         // A null name matches a null key. With duplicate keys the first match wins, and null is
         // returned both when nothing matches and when the matched value is null.
         if (name == null && key == null || name != null && name.equals(key)) {
            return values[index];
         }
      }

      return null;
   }

   public static String readGoogleAppId(Context context, String packageName) {
      Preconditions.checkNotNull(context);
      Resources resources = context.getResources();
      // An empty or null packageName falls back to the context's own package. getIdentifier
      // returns 0 when no string named google_app_id exists.
      int resId = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(packageName) ? context.getPackageName() : packageName);
      if (resId != 0) {
         try {
            return resources.getString(resId);
         } catch (Resources.NotFoundException ignored) {
         }
      }

      return null;
   }

   // Merged library code whose interface (json.JsonReader.Converter) is not identified.
   public Object readValue(Object reader) {
      return null; // was reader.nextValue() of the unidentified json.JsonReader
   }

   @Override
   public void onResponse(Call call, Response response) {
      if (ApiResponseValidator.isValid(call, "call", response)) {
         // The four blocks below repeat one pattern: each OrderModel's id and name become a
         // MultiSelectItem. Each list is appended rather than replacing earlier contents, so a
         // second successful response adds its items after those already present.
         ArrayList<OrderModel> categories = ((MainListModel)response.body()).getSpeciality().getCategory();
         ArrayList categoryItems = new ArrayList();
         for (OrderModel model : categories) {
            categoryItems.add(new MultiSelectItem(model.getId(), model.getName()));
         }
         SpecialitySearchActivity.categoryResults.addAll(categoryItems);

         ArrayList<OrderModel> costs = ((MainListModel)response.body()).getSpeciality().getCost$app_release();
         ArrayList costItems = new ArrayList();
         for (OrderModel model : costs) {
            costItems.add(new MultiSelectItem(model.getId(), model.getName()));
         }
         SpecialitySearchActivity.costResults.addAll(costItems);

         ArrayList<OrderModel> skills = ((MainListModel)response.body()).getSpeciality().getSkills$app_release();
         ArrayList skillItems = new ArrayList();
         for (OrderModel model : skills) {
            skillItems.add(new MultiSelectItem(model.getId(), model.getName()));
         }
         SpecialitySearchActivity.skillsResults.addAll(skillItems);

         ArrayList<OrderModel> markets = ((MainListModel)response.body()).getSpeciality().getMarket$app_release();
         ArrayList marketItems = new ArrayList();
         for (OrderModel model : markets) {
            marketItems.add(new MultiSelectItem(model.getId(), model.getName()));
         }
         SpecialitySearchActivity.marketResults.addAll(marketItems);
      }
   }

   // Merged library code whose interface (SpecialityCallback) is not identified.
   public Object newCache() {
      // Each call returns a new, empty concurrent map, so callers never share entries.
      return new ConcurrentHashMap();
   }

   @Override
   public void onCompleted(boolean isEnabled) {
      // A false result from the feature check leaves crash handling, crash shield and thread check
      // untouched.
      if (isEnabled) {
         // Holding CrashHandler.LOCK makes checking and installing the handler one step, so
         // concurrent callbacks cannot install two handlers.
         synchronized (CrashHandler.LOCK) {
            HashSet<LoggingBehavior> loggingBehaviors = FacebookSdk.loggingBehaviors;
            if (UserSettingsManager.getAutoLogAppEventsEnabled()) {
               CrashHandler.Companion.sendExceptionReports();
            }

            if (CrashHandler.instance != null) {
               Log.w(CrashHandler.TAG, "Already enabled!");
            } else {
               Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
               // The previous default handler is passed to the new CrashHandler, so a later call
               // finds instance set and only logs a warning.
               Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(previousHandler));
            }
         }

         if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
            ExceptionAnalyzer.enabled = true;
            if (UserSettingsManager.getAutoLogAppEventsEnabled() && !Utility.isDataProcessingRestricted()) {
               File crashDir = InstrumentUtility.getInstrumentReportDir();
               File[] reportFiles;
               // A missing report directory or an unreadable listing both become an empty array,
               // so the loop below does nothing.
               if (crashDir == null || (reportFiles = InstrumentUtility.listExceptionAnalysisReportFiles()) == null) {
                  reportFiles = new File[0];
               }

               ArrayList jsonBodies = new ArrayList();
               int count = reportFiles.length;

               for(int index = 0; index < count; ++index) {
                  File file = reportFiles[index];
                  InstrumentData instrumentData = new InstrumentData(file);
                  // Files that do not parse as valid instrument data are skipped and stay on disk.
                  if (instrumentData.isValid()) {
                     JSONObject params = new JSONObject();

                     try {
                        params.put("crash_shield", instrumentData.toString());
                        // With an application id of 123, the path is "123/instruments".
                        String graphPath = String.format("%s/instruments", Arrays.copyOf(new Object[]{FacebookSdk.getApplicationId()}, 1));
                        // A report is deleted once the server answers success.
                        GraphRequest.Callback uploadCallback = response -> { try { if (response.getError() == null && response.getJSONObject() != null && response.getJSONObject().getBoolean("success")) instrumentData.clear(); } catch (JSONException ignored) { } };
                        jsonBodies.add(GraphRequest.Companion.newPostRequest(null, graphPath, params, uploadCallback));
                     } catch (JSONException ignored) {
                     }
                  }
               }

               // An empty list sends no batch, so the batch validation below never sees an empty
               // batch.
               if (!jsonBodies.isEmpty()) {
                  GraphRequestBatch batch = new GraphRequestBatch(jsonBodies);
                  Validate.notEmptyAndContainsNoNulls(batch);
                  // The upload runs on the SDK executor, so this method returns before any
                  // response arrives and reports are cleared later in their callbacks.
                  new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor(), new Void[0]);
               }
            }

            // Crash shield is enabled whenever the feature is on, even when auto-logging or
            // data-processing rules skip the upload.
            CrashShieldHandler.enabled = true;
         }

         if (FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck)) {
            int threadCheckState = ThreadCheckHandler.state;
         }
      }
   }

   // Merged library code whose interface (support.SettingsProvider) is not identified.
   public Object getSdkSettings() {
      // List entries = support.ApiHomeModel.entries; (unidentified library)
      return null; // was config.SettingsHolder.instance.get().getValue() of an unidentified library
   }

   public static boolean isNotContinuationByte(byte b) {
      // In UTF-8, bytes 0x80 to 0xBF (signed -128 to -65) are continuation bytes. So 0x80 (-128)
      // gives false, while 'A' (65) and a lead byte such as 0xC3 (-61) give true.
      return b > -65;
   }

   @Override
   public void onFailure(Call call, Throwable t) {
   }
}
