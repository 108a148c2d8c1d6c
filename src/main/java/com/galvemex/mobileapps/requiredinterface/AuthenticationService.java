package com.galvemex.mobileapps.requiredinterface;

/**
 * Signs the user in to the app's cloud services for the application layer.
 * Its operations are declared with the workflow classes that call them; the first commit names
 * only the type (the bridge module and CommonTypeProvider).
 */
public abstract class AuthenticationService {
}
