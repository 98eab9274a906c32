/*
 * Connects a Cocos2d-x JavaScript game to JKSdk for login, payment, rewarded ads, account removal,
 * privacy screens and event tracking. The public static methods pass requests on to JKSdk. The
 * listeners that init registers turn JKSdk results into calls on window.SDK functions, each run on
 * the Cocos GL thread through Cocos2dxJavascriptJavaBridge.evalString. init must run before the
 * other methods, because it stores the Activity that Login uses and installs every listener.
 * Rewarded ads depend on shared static state: the ad config arrives asynchronously, ShowRewardAd
 * picks a position and a channel ID from it, and the load listener then shows the ad at the stored
 * position.
 */
package com.braletor.call;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.jinke.track.JKSdk;
import com.jinke.track.Listener.AdConfigLoadListener;
import com.jinke.track.Listener.AdListener;
import com.jinke.track.Listener.CancelAcountListener;
import com.jinke.track.Listener.IsFirstRunListener;
import com.jinke.track.Listener.LoaderListener;
import com.jinke.track.Listener.LoginListener;
import com.jinke.track.Listener.PayListener;

import java.util.Iterator;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JKSDKPlugin {
	/**
	 * Set only by init; Login passes it to JKSdk, so Login called before init passes null.
	 */
	static Activity activity;
	static String adPositionId; // 入口ID
	static String adId; //渠道ID
	/**
	 * Raw JSON text stored by the ad-config success listener; it stays null until that callback
	 * fires, and ShowRewardAd refuses to fetch while it is null or empty.
	 */
	static String adConfig; //广告配置
	static boolean firstLoadAd = true;
	public static void init(Activity mActivity) {
		activity = mActivity;
		// The loader and first-run listeners are registered with empty bodies, so those events
		// never reach the script side.
		JKSdk.setLoaderListener(new LoaderListener() {
			@Override
			public void onSuccess() {}
			@Override
			public void onFail() {}
		});
		
		JKSdk.setIsFirstRunListener(new IsFirstRunListener() {
			@Override
			public void onFirstRunNotify(boolean isFirstRun) {
			}
		});
	
		JKSdk.setLoginListener(new LoginListener() {
			@Override
			public void onSuccess(final int code, final String message) {
				Log.d("JKJoySDK", "GameActivity--onSuccess message : " + message);
				// SDK callbacks may arrive off the GL thread, and the JavaScript engine must only
				// be driven from the Cocos GL thread, so every result is posted there.
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						try {
							// message is spliced in unquoted, so it must already be valid
							// JavaScript such as JSON object text; a plain word like ok would be
							// evaluated as an identifier and the eval would throw, which the catch
							// below only logs.
							Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeLoginCallback(" + message + ");");
						} catch (Exception e) {
							Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
						}
					}
				});
			}

			@Override
			public void onFail(final int code, final String message) {
				Log.d("JKJoySDK", "GameActivity--onFail message : " + message);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The failure callback gets no arguments; code and message reach only
                            // the log line above.
                            Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeLoginFailCallback()");
                        } catch (Exception e) {
                            Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                        }
                    }
                });
            }

			@Override
			public void onLogout(final int code, final String message) {
				Log.d("JKJoySDK", "GameActivity--onLogout message : " + message);
			 	Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                    	Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeLogoutCallback();");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
              });
			}
		});

		JKSdk.setPayListener(new PayListener() {
			@Override
			public void onSuccess(final int code, final String message) {
				Log.d("JKJoySDK", "GameActivity--onSuccess message : " + message);
				Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                    	Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkePayCallback(" + message + ");");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
              });
			}

			@Override
			public void onFail(final int code, final String message) {
				Log.d("JKJoySDK", "GameActivity--onFail message : " + message);
				Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                    	// code and message are joined straight after a fixed prefix inside one
                    	// single-quoted JS string, so code 6 with message "x" yields the prefix
                    	// followed by 6x; a message containing a quote breaks the script.
                    	Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkePayFailCallback('支付错误" + code + message + "');");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
				});

			}

			@Override
			public void onCancel(final int code, final String message) {
				Log.d("JKJoySDK", "GameActivity--onCancel message : " + message);
				Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                    	// A user cancel goes to the same fail callback as a real failure, and only
                    	// the fixed text tells the two apart.
                    	Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkePayFailCallback('取消支付');");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
				});

			}

			// A pending payment produces no script call, so the game hears back only on success,
			// failure or cancel.
			@Override
			public void onProcessing(int code, String message) {

			}
		});
		JKSdk.initAd(activity, "1");
        JKSdk.setAdConfigLoadListener(new AdConfigLoadListener() {
          @Override
          public void onSuccess(String config) {
            // Overwritten on every successful load; a failed load leaves any earlier config in
            // place.
            adConfig = config;
            Log.i("JKJoySDK", config);
          }
          
          @Override
          public void onFail(String error) {
      
          }
        });
		JKSdk.setAdListener(new AdListener() {
			@Override
			public void loadSuccess(String positionId) {
				Log.d("JKJoySDK", "AdLoadSuccess" + positionId);
                // The positionId argument is ignored and the position chosen by the last
                // ShowRewardAd call is shown, so the fetch and the show stay on the same entry.
                JKSdk.showRewardAd(adPositionId);
			}

			@Override
			public void loadFail(String error) {
				Log.e("JKJoySDK", "AdLoadFail" + error);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeAdFailCallback('广告加载失败');");
                        } catch (Exception e) {
                            Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                        }
                    }
                });
			}

			// Completion is reported to the game through adClosed and its isComplete flag rather
			// than here.
			@Override
			public void showComplete(String positionId) {
			}

			@Override
			public void showSuccess(String positionId, String result) {
				Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeAdLoadCallback();");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
              });
			}

        @Override
        public void showFail(String error) {
            Log.e("JKJoySDK", "AdShowFail" + error);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeAdFailCallback('广告播放失败');");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
              });
        }

        @Override
        public void adClicked(String error) {
        }

        @Override
          public void adClosed(String adId, final boolean isComplete) {
            Log.i("JKJoySDK", "adClosed" + adId + isComplete);
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The boolean concatenates to the literal true or false, so the script
                        // receives a real boolean.
                        Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeAdCompleteCallback(" + isComplete + ");");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
              });
        }

		});

        JKSdk.setCancelAcountListener(new CancelAcountListener() {
          @Override
          public void cleanAcount(final String accountKey) {
       Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // accountKey is inserted unquoted, so it has to be a valid JavaScript
                        // literal for the eval to succeed.
                        Cocos2dxJavascriptJavaBridge.evalString("window.SDK.jinkeLogoffCallback(" + accountKey + ");");
                    } catch (Exception e) {
                        Log.e("JKJoySDK", "Error Call Static Method Java2Cocos" + e.toString());
                    }
                }
              });
              Log.i("JKJoySDK", "cleanAcount" + accountKey);
          }
        });
		

	}
	
	/**
	 * 登录
	 */
	public static void Login()
	{
		// The result comes back asynchronously through the LoginListener installed in init, not
		// through a return value.
		JKSdk.showLogin(activity);
	}

	/**
	 * 退出
	 */
	public static void Logout()
	{
		JKSdk.logout();
	}
	/**
	 * 支付
	 *
	 * @param iapId             商品ID
	 * @param cpOrderId         游戏订单号
	 * @param extraParams    扩展数据
	 * @param realCurrencyAmount 金额
	 * @param realCurrencyType  币种类型
	 * @param gameServerID      游戏服务器ID
	 * @param roleId            角色ID
	 * @param openId            用户账号
	 * @param roleName          昵称
	 * @param roleCreateTime    角色创建时间
	 * @param roleLevel         角色等级
	 * @param vipLevel          VIP等级
	 * @param productName       商品名称
	 *
	 */
	public static void Pay(String iapId, String cpOrderId, String extraParams, String realCurrencyAmount, String realCurrencyType,String gameServerID, String roleId, String openId, String roleName, String roleCreateTime, String roleLevel, String vipLevel, String productName)
	{
		// Six of the string arguments go through Integer.parseInt, so an amount such as "6.00", an
		// empty string or null throws NumberFormatException before launchPay runs, and the log
		// line below is skipped.
		JKSdk.launchPay(iapId, cpOrderId, extraParams,Integer.parseInt(realCurrencyAmount), realCurrencyType, Integer.parseInt(gameServerID), roleId, openId, roleName, Integer.parseInt(roleCreateTime), Integer.parseInt(roleLevel),Integer.parseInt(vipLevel),productName);
		Log.i("JKJoySDK", "TsCallJava：Pay");
	}

	/**
	 * 激励广告
	 */
	public static void ShowRewardAd()
	{

        // With no config loaded, only an error is logged; no window.SDK callback fires, so the
        // game gets no ad result for this request.
        if(adConfig != null && !adConfig.isEmpty()){
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(adConfig);
                // The code and message reads only require those keys to be present with those
                // types; a missing key throws JSONException and abandons the fetch.
                jsonObject.getInt("code");
                jsonObject.getString("message");
                JSONArray dataArray = jsonObject.getJSONArray("data");
                int dataArrayLength = dataArray.length();
                for (int i = 0; i < dataArrayLength; i++) {
                    String ad_position_str = dataArray.getJSONObject(i).getString("ad_position");
                    // Each data item holds ad_position as a string of JSON text, so it is parsed a
                    // second time into an object keyed by position ID.
                    JSONObject ad_position = new JSONObject(ad_position_str);
                    
                    Iterator<String> keys=ad_position.keys();
                    
                    while (keys.hasNext()) {
                                    String key = keys.next();
                                    JSONObject ad_positionItem = ad_position.getJSONObject(key);
                                    // Every entry of type "1" overwrites both fields, so the last
                                    // match visited wins; for example,
                                    // {"p1":{"ad_type":"2"},"p2":{"ad_type":"1","channel_ad":"c9"}}
                                    // leaves adPositionId "p2" and adId "c9".
                                    if (ad_positionItem.getString("ad_type").equals("1")) {
                                            adId = ad_positionItem.getString("channel_ad"); //渠道ID
                                            adPositionId = key; //入口ID
                                            
                                    }
                    }
                    

                }
                // Runs once after all items are scanned; if nothing matched, the fields keep their
                // earlier values, which are null on the first call, and are still passed on.
                JKSdk.fetchRewardAd(adPositionId, adId);
            } catch (JSONException e) {
                // A parse error is only printed, so the script side receives no callback for this
                // request.
                e.printStackTrace();
            }
        }
        else{
            Log.e("JKJoySDK", "广告模块初始化失败，AdConfig为空");
        }
	}

	/**
	 * 查询实名认证接口
	 */
	public static boolean isShowIDCardView()
	{
		 // Returns the SDK's flag and, as a side effect, opens the ID-card view whenever the flag
		 // is true.
		 boolean value = JKSdk.isShowIDCardView();
		 if(value)
		 {		
		 JKSdk.showIDCardView();
		 }
		 return value;
	}

	/**
	 * 隐私类
	 */
	public static void showPrivacyAgreement(String value)
	{
		JKSdk.showPrivacyAgreement(value);
	}

	/**
	 * 查询账户销毁
	 */
	public static void cancelAccountData()
	{
		JKSdk.cancelAccountData();

	}

	/**
	 * 数据统计
	 * @param customizeEvent key
     * @param eventId value
	 */
	public static void EventData(String customizeEvent, int eventId)
	{
		// The arguments reach JKSdk.customizeEvent in the opposite order from this method's
		// signature, with eventId first.
		JKSdk.customizeEvent(eventId, customizeEvent);
		
	}

    /**
     * 隐私权限
     */
	public static void setPermissionsManagement()
	{
		 JKSdk.setPermissionsManagement();
	}

    /**
     * 查询配置项
     */
	public static String getConfigKeys()
	{
		 return JKSdk.getConfigKeys();
	}

    /**
     * 是否需要适配全面屏
     */
	public static String getPhoneNotchInfo()
	{
		 return JKSdk.getPhoneNotchInfo();
	}

    /**
     * 日志输出
     */
	public static void Log(String type, String tag,String value)
	{
        // Only the types "i" and "e" are written; any other type string drops the message without
        // a log line.
        switch (type){
            case "i":
                Log.i(tag,value);
                break;
            case "e":
                Log.e(tag,value);
                break;
        }
	}

	//	声明生命周期回调
	public void onApplicationCreate(Application application) {

	}

	/**
	 * These hooks are instance methods with empty bodies, unlike the static API above, so calling
	 * them has no effect.
	 */
	public void onApplicationTerminate(Application application) {

	}

	public void onApplicationConfigurationChanged(Application application, Configuration newConfig) {

	}

	public void onApplicationLowMemory(Application application) {

	}

	public void onApplicationTrimMemory(Application application, int level) {

	}

}
