package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging's received message, which no registry serves.
 */
public class RemoteMessage {
}
