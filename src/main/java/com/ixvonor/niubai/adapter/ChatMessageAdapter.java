package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.utils.ListUtils;
import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.domain.CircleMember;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.UserManger;

import java.util.List;

/**
 * Renders a chat conversation with one EMMessage per row, showing an avatar and the text body.
 * getView picks a received or sent layout from the message direction and finds the avatar:
 * received messages are matched against member_list by easemob account, sent ones use the
 * logged-in user's head picture. reashMessage reloads every message from the conversation, and the
 * overridden notifyDataSetChanged scrolls the given ListView towards the end after each data
 * change.
 */
public class ChatMessageAdapter extends BaseAdapter {

    Context context;
    List<EMMessage> list;
    List<CircleMember> member_list;
    private ViewHolder holder;
    private ImageLoaderHelper imageLoader;
    private EMConversation conversation;
    private ListView listView;

    public ChatMessageAdapter(Context context, List<EMMessage> list, List<CircleMember> member_list, EMConversation conversation, ListView listView) {
        this.list = list;
        this.context = context;
        this.conversation = conversation;
        this.member_list = member_list;
        this.listView = listView;
        imageLoader = ImageLoaderHelper.getImageLoaderHelper();
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(list);
    }

    @Override
    public EMMessage getItem(int position) {
        // No bounds check, unlike a null-safe count: an index outside the list throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        EMMessage emMessage = getItem(position);
        // A fresh row is inflated on every call, ignoring convertView, because received and sent
        // messages use different layouts; the holder field is overwritten each time.
        if (emMessage.direct == EMMessage.Direct.RECEIVE) {//收到的消息
            convertView = LayoutInflater.from(context).inflate(R.layout.message_receive_listitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.message_send_listitem, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        CircleMember member = null;
        // For a sent message the loop ends on its first pass, so the user's own picture is used
        // only when member_list is not empty; with an empty list member stays null and the default
        // avatar shows.
        for (CircleMember circleMember : member_list) {
            if (emMessage.direct == EMMessage.Direct.RECEIVE) {
                String user = emMessage.getFrom();
                if (circleMember.getEasemob_account().equals(user)) {
                    member = circleMember;
                    break;
                }
            } else {
                member = new CircleMember();
                member.setM_head_pic(UserManger.getUserInfo(context).getM_head_pic());
                break;
            }
        }

        Log.i("result", "消息信息" + emMessage.getUserName() + "/" + emMessage.getFrom() + "/" + emMessage.getTo());
        //-------显示头像---------
        if (member != null) {
            if (!Toolkit.isEmpty(member.getM_head_pic())) {
                imageLoader.setUrlImage(member.getM_head_pic(), holder.imgvHead);
            } else {
                //默认头像图片
                holder.imgvHead.setImageResource(R.drawable.ic_head_defult1);
            }
        } else {
            holder.imgvHead.setImageResource(R.drawable.ic_head_defult1);
        }
        //-------显示聊天的消息-------
        TextMessageBody messageBody = (TextMessageBody) emMessage.getBody();
        holder.tvMessage.setText(messageBody.getMessage());
        return convertView;
    }

    public void reashMessage() {
        list = conversation.getAllMessages();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // getCount is one past the last index, so the list scrolls towards the newest message.
        listView.smoothScrollToPosition(getCount());
    }

    class ViewHolder {
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.imgv_head)
        CircularImageView imgvHead;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
