// Stand-in for the IM SDK's V2TIMManager: an in-process IM service keeping users, one-to-one conversations and
// messages in memory, with sign-in by user sig. Sig rule: genUserSig(userId), the lowercase hex SHA-256 of
// "bnys-im-standin:" + userId; the stand-in server issues sigs with it. Listeners are called on the main looper.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_USER_SIG_EXPIRED = 6206;

    /** What the service reports; every method is called on the main looper. */
    public abstract static class Listener {
        public void onNewMessage(V2TIMMessage message) {
        }

        public void onConversationChanged(List<V2TIMConversation> conversations) {
        }

        public void onUserSigExpired() {
        }
    }

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    // user id -> {nick name, face url}
    private final Map<String, String[]> users = new HashMap<>();
    // owner id -> peer id -> conversation
    private final Map<String, Map<String, V2TIMConversation>> conversations = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private long seq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static String genUserSig(String userId) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest(("bnys-im-standin:" + userId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sig = new StringBuilder();
            for (byte b : hash) {
                sig.append(String.format("%02x", b));
            }
            return sig.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Forgets every user, conversation and message and the signed-in user (a fresh service; listeners stay). */
    public synchronized void reset() {
        users.clear();
        conversations.clear();
        loginUser = null;
    }

    /** Registers a user or updates the name and avatar shown for it. */
    public synchronized void addUser(String userId, String nickName, String faceUrl) {
        users.put(userId, new String[]{nickName, faceUrl});
    }

    synchronized String nickNameOf(String userId) {
        String[] user = users.get(userId);
        return user == null || user[0] == null || user[0].isEmpty() ? userId : user[0];
    }

    synchronized String faceUrlOf(String userId) {
        String[] user = users.get(userId);
        return user == null ? null : user[1];
    }

    public void login(String userId, String userSig, V2TIMCallback callback) {
        final int code;
        final String desc;
        synchronized (this) {
            if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
                code = ERR_INVALID_PARAMETERS;
                desc = "userID or userSig is empty";
            } else if (!genUserSig(userId).equals(userSig)) {
                code = ERR_USER_SIG_EXPIRED;
                desc = "userSig is expired or invalid";
            } else {
                code = 0;
                desc = null;
                loginUser = userId;
                if (!users.containsKey(userId)) {
                    users.put(userId, new String[]{userId, null});
                }
            }
        }
        post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
        if (code == 0) {
            notifyConversations();
        }
    }

    public void logout() {
        synchronized (this) {
            loginUser = null;
        }
        notifyConversations();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Ends the current session as if its sig had expired; listeners hear onUserSigExpired. */
    public void expireUserSig() {
        synchronized (this) {
            if (loginUser == null) {
                return;
            }
            loginUser = null;
        }
        post(() -> {
            for (Listener listener : listeners) {
                listener.onUserSigExpired();
            }
        });
    }

    /** The logged-in user's conversations: pinned first, then the latest message first. */
    public synchronized List<V2TIMConversation> getConversationList() {
        List<V2TIMConversation> list = loginUser == null ? new ArrayList<>()
                : new ArrayList<>(conversationsOf(loginUser).values());
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) {
                return a.pinned ? -1 : 1;
            }
            return Long.compare(lastSeq(b), lastSeq(a));
        });
        return list;
    }

    public synchronized V2TIMConversation getConversation(String ownerId, String peerId) {
        return conversationsOf(ownerId).get(peerId);
    }

    /** The messages of ownerId's conversation with peerId, oldest first. */
    public synchronized List<V2TIMMessage> getMessages(String ownerId, String peerId) {
        V2TIMConversation conversation = conversationsOf(ownerId).get(peerId);
        return conversation == null ? new ArrayList<>() : new ArrayList<>(conversation.messages);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem(data, null);
        return message;
    }

    public V2TIMMessage createLocationMessage(String desc) {
        V2TIMMessage message = new V2TIMMessage(V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION);
        message.locationElem = new V2TIMLocationElem(desc);
        return message;
    }

    /** Sends from the logged-in user; returns the sender's copy, or null when nobody is logged in. */
    public V2TIMMessage sendC2CMessage(V2TIMMessage message, String receiver) {
        String sender = getLoginUser();
        return sender == null ? null : deliver(sender, receiver, message);
    }

    /** Entry point for the stand-in server and tests: a message from sender (e.g. a member) to receiver. */
    public V2TIMMessage injectMessage(String sender, String receiver, V2TIMMessage message) {
        return deliver(sender, receiver, message);
    }

    public V2TIMMessage injectTextMessage(String sender, String receiver, String text) {
        return deliver(sender, receiver, createTextMessage(text));
    }

    private V2TIMMessage deliver(String sender, String receiver, V2TIMMessage message) {
        V2TIMMessage senderCopy;
        V2TIMMessage receiverCopy;
        boolean toMe;
        boolean mine;
        synchronized (this) {
            seq++;
            message.seq = seq;
            message.msgID = "msg-" + seq;
            message.sender = sender;
            message.nickName = nickNameOf(sender);
            message.timestamp = System.currentTimeMillis() / 1000;
            senderCopy = message.copyFor(sender);
            receiverCopy = message.copyFor(receiver);
            conversation(sender, receiver).messages.add(senderCopy);
            V2TIMConversation inbox = conversation(receiver, sender);
            inbox.messages.add(receiverCopy);
            inbox.unreadCount++;
            toMe = receiver.equals(loginUser);
            mine = sender.equals(loginUser);
        }
        if (toMe) {
            post(() -> {
                for (Listener listener : listeners) {
                    listener.onNewMessage(receiverCopy);
                }
            });
        }
        if (toMe || mine) {
            notifyConversations();
        }
        return senderCopy;
    }

    void markRead(String ownerId, String peerId) {
        synchronized (this) {
            V2TIMConversation conversation = conversationsOf(ownerId).get(peerId);
            if (conversation == null || conversation.unreadCount == 0) {
                return;
            }
            conversation.unreadCount = 0;
        }
        if (ownerId.equals(getLoginUser())) {
            notifyConversations();
        }
    }

    /** Marks the logged-in user's conversation with peerId read. */
    public void markRead(String peerId) {
        String owner = getLoginUser();
        if (owner != null) {
            markRead(owner, peerId);
        }
    }

    public void setConversationPinned(String peerId, boolean pinned) {
        synchronized (this) {
            V2TIMConversation conversation = loginUser == null ? null : conversationsOf(loginUser).get(peerId);
            if (conversation == null) {
                return;
            }
            conversation.pinned = pinned;
        }
        notifyConversations();
    }

    /** Deletes the logged-in user's conversation with peerId and its messages. */
    public void deleteConversation(String peerId) {
        synchronized (this) {
            if (loginUser == null || conversationsOf(loginUser).remove(peerId) == null) {
                return;
            }
        }
        notifyConversations();
    }

    /** Deletes one message from the logged-in user's conversation with peerId. */
    public void deleteMessage(String peerId, String msgID) {
        synchronized (this) {
            V2TIMConversation conversation = loginUser == null ? null : conversationsOf(loginUser).get(peerId);
            if (conversation == null || !conversation.messages.removeIf(m -> m.msgID.equals(msgID))) {
                return;
            }
        }
        notifyConversations();
    }

    private void notifyConversations() {
        List<V2TIMConversation> list = getConversationList();
        post(() -> {
            for (Listener listener : listeners) {
                listener.onConversationChanged(list);
            }
        });
    }

    private Map<String, V2TIMConversation> conversationsOf(String ownerId) {
        Map<String, V2TIMConversation> map = conversations.get(ownerId);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(ownerId, map);
        }
        return map;
    }

    private V2TIMConversation conversation(String ownerId, String peerId) {
        Map<String, V2TIMConversation> map = conversationsOf(ownerId);
        V2TIMConversation conversation = map.get(peerId);
        if (conversation == null) {
            conversation = new V2TIMConversation(ownerId, peerId);
            map.put(peerId, conversation);
        }
        return conversation;
    }

    private static long lastSeq(V2TIMConversation conversation) {
        return conversation.messages.isEmpty() ? 0 : conversation.messages.get(conversation.messages.size() - 1).seq;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
