// Stand-in for TUIKit's conversation list page (TUIKit is not served by any registry): a plain Fragment
// that lists the logged-in user's friends from the in-memory IM stand-in; a tap opens the C2C chat
// through TUICore.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.List;

public class TUIConversationFragment extends Fragment {

    private LinearLayout list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt only on resume, so a friend added while the page is shown appears after
        // the next resume; TUIKit's page updates its list as conversations change.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> friends) {
                if (!isAdded()) {
                    return;
                }
                list.removeAllViews();
                for (final V2TIMFriendInfo friend : friends) {
                    // Each row shows only the user id, without the face, name, last message or
                    // unread count of TUIKit's rows.
                    row(friend.getUserID()).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatType", 1);
                            bundle.putString("chatId", friend.getUserID());
                            TUICore.startActivity("TUIC2CChatActivity", bundle);
                        }
                    });
                }
                if (friends.isEmpty()) {
                    row("暂无会话");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (!isAdded()) {
                    return;
                }
                list.removeAllViews();
                row("暂无会话");
            }
        });
    }

    private TextView row(String text) {
        TextView row = new TextView(list.getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        row.setText(text);
        list.addView(row);
        return row;
    }
}
