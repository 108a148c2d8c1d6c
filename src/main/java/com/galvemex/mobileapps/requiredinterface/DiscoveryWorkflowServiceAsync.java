package com.galvemex.mobileapps.requiredinterface;

/**
 * Discovery of hearing devices for the pairing workflow, answering asynchronously.
 * Its operations are declared with the workflow classes that call them; the first commit names
 * only the type (the bridge module and CommonTypeProvider).
 */
public abstract class DiscoveryWorkflowServiceAsync {
}
