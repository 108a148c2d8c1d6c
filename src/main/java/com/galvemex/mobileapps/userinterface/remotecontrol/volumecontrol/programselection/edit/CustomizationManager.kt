/*
 * The app-wide holder of the program customization screen, registered as a singleton in the
 * container and bridged into the Dagger graph. No file of the tree calls a member of it (its
 * screen, ProgramCustomizationViewModel, is not among them), so it holds none.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.programselection.edit

class CustomizationManager
