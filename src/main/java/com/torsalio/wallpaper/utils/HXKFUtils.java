/*
 * Wraps a customer-service chat client behind one shared instance. init configures the client,
 * sets up its UI layer and adds listeners that only log connection changes and incoming messages.
 * openKfUI launches the chat page when a login is already recorded. Otherwise it goes through
 * register, then login, then back into openKfUI, which then takes the launch branch. A failed
 * register or login is logged and reported to the user as a toast. logout ignores its outcome.
 */
package com.torsalio.wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;

import java.util.List;

public class HXKFUtils {
  private static final boolean isDebug = false;
  static String TAG = "HXKFUtils";
  static HXKFUtils _ins;

  public static HXKFUtils getInstance() {
    // The instance is created on the first call and returned on every later call.
    if (_ins == null) _ins = new HXKFUtils();
    return _ins;
  }

  public void init(Context context) {

    ChatClient.Options options = new ChatClient.Options();
    // IM and customer service app key
    options.setAppkey("YOUR_APP_KEY");
    // The tenant id is also the organization id
    options.setTenantId("YOUR_TENANT_ID");
    
    // Turns off the client's own console logging. Output from this class goes through Log with TAG
    // instead.
    options.setConsoleLog(false);

    // If client setup fails, the method stops here, so the UI layer is not set up and neither
    // listener is added.
    if (!ChatClient.getInstance().init(context, options)) {
      return;
    }
    UIProvider.getInstance().init(context);
    netRegister();
    msgRegister();
  }

  /**
   * Opens the customer service chat page, registering and logging in first when not logged in.
   */
  public void openKfUI(String username, String password, Activity mActivity) {
    // Uses the client's recorded login state, so a login from an earlier session opens the chat
    // page at once.
    if (ChatClient.getInstance().isLoggedInBefore()) {
      mActivity.startActivity(new IntentBuilder(mActivity).
              setServiceIMNumber("YOUR_SERVICE_IM_NUMBER").build());
    } else {
      createAccount(username, password, mActivity);
    }
  }

  /**
   * register to servers
   */
  private void createAccount(final String username, final String password, Activity mActivity) {
    ChatClient.getInstance().register(username, password, new Callback() {
      @Override
      public void onSuccess() {
        // A new account is logged in straight away, with the same credentials.
        login(username, password, mActivity);
      }

      @Override
      public void onError(int code, String error) {
        if (code == 203) {
          // Account already exists, log in directly
          login(username, password, mActivity);
        } else {
          // Any other registration error ends the flow. The user only sees a retry toast and the
          // page is not opened.
          Log.i(TAG, "createAccount >>" + code + "/" + error);
          ToastUtil.showToast("请重试");
        }
      }

      @Override
      public void onProgress(int progress, String status) {

      }
    });
  }

  /**
   * Log in to the server account, then open the chat page
   */
  private void login(final String username, final String password, Activity mActivity) {
    ChatClient.getInstance().login(username, password, new Callback() {
      @Override
      public void onSuccess() {
        // Re-enters openKfUI after a successful login. This relies on the client now reporting a
        // login, so the chat page opens instead of registering again.
        openKfUI(username, password, mActivity);
      }

      @Override
      public void onError(int code, String error) {
        Log.i(TAG, "login >>" + code + "/" + error);
        ToastUtil.showToast("请重试");
      }

      @Override
      public void onProgress(int progress, String status) {

      }
    });
  }


  /**
   * Logs out of the customer service account
   */
  public void logout() {

    // The success and error callbacks are empty, so the caller is never told whether logout
    // worked.
    ChatClient.getInstance().logout(true, new Callback() {
      @Override
      public void onSuccess() {
      }

      @Override
      public void onError(int code, String error) {

      }

      @Override
      public void onProgress(int progress, String status) {

      }
    });
  }

  private void netRegister() {
    ChatClient.getInstance().addConnectionListener(new ChatClient.ConnectionListener() {
      @Override
      public void onConnected() {
        Log.i(TAG, "netRegister onConnected");
      }

      @Override
      public void onDisconnected(int errorcode) {
        Log.i(TAG, "netRegister onDisconnected " + errorcode);
      }
    });
  }

  private void msgRegister() {

    /**
     * Message receiving listener
     */
    ChatClient.getInstance().chatManager().addMessageListener(new ChatManager.MessageListener() {
      @Override
      public void onMessage(List<Message> messages) {
        // Incoming messages are only written to the log. Nothing else handles them.
        for (Message msg : messages) {
          Log.i(TAG, "msgRegister onMessage >>" + msg.toString());
        }
      }

      @Override
      public void onCmdMessage(List<Message> list) {

      }

      @Override
      public void onMessageStatusUpdate() {
        //消息状态发生改变
        Log.i(TAG, "onMessageStatusUpdate");
      }

      @Override
      public void onMessageSent() {
        //消息已发送
        Log.i(TAG, "onMessageSent");
      }
    });
  }

}
