// Stand-in for Firebase Cloud Messaging com.google.firebase.messaging.RemoteMessage: a push message's
// data and notification parts. Only tests make one here (there is no FCM server).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;
    private final String messageId;

    private RemoteMessage(Map<String, String> data, Notification notification, String messageId) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
        this.messageId = messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getMessageId() {
        return messageId;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();
        private String messageId;
        private String title;
        private String body;

        /**
         * The recipient is dropped; the library keeps it and throws IllegalArgumentException when
         * it is empty.
         */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /** Stand-in only: the notification part (title and body) of the message. */
        public Builder setNotification(String title, String body) {
            this.title = title;
            this.body = body;
            return this;
        }

        public RemoteMessage build() {
            Notification notification = title == null && body == null ? null : new Notification(title, body);
            return new RemoteMessage(data, notification, messageId);
        }
    }
}
