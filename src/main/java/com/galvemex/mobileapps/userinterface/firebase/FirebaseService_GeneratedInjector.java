/*
 * Entry point through which the application component injects FirebaseService's fields.
 */
package com.galvemex.mobileapps.userinterface.firebase;

public interface FirebaseService_GeneratedInjector {
  void injectFirebaseService(FirebaseService firebaseService);
}
