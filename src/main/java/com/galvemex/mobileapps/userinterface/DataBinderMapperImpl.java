/*
 * Maps layout resource ids and root-view tags to concrete ViewDataBinding objects for the Android
 * data binding runtime. A static SparseIntArray turns each R.layout id into a dense number from 1
 * to 67. getDataBinder uses that number to pick one of two switch helpers, and each helper checks
 * the root view's tag string before it builds the binding. getLayoutId runs the other way, from a
 * tag string back to an R.layout id, and convertBrIdToString turns a numeric property id into its
 * name. All tables are filled once in static initializers and only read afterwards, so the methods
 * can be called in any order.
 */
package com.galvemex.mobileapps.userinterface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvemex.mobileapps.userinterface.databinding.AboutFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ActivityNavigationBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsInsightsNotEnabledFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdsMessageAvailableDialogFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerPresetListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AllSinglefragmentActivityBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AnalyticsResetConfirmationDialogBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AppModeHelpFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AppsettingsPrivacypolicyFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AutoOnFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.BatterystateDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DatasharingFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DemobarEmulationdatasetselectionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DemobarFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DemomodeexitDialogBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DeveloperAnalyticsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DeveloperInsightsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DeveloperRatingsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.DevelopermenuFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ErrorDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.FdaWarningFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.FilesystemFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.FxDialogFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HdalignmentSynchronizableDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusContainerBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusLeftBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.HearingdevicestatusRightBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.IdleDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.InsightsActivationPrivacypolicyFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.InsightsPointBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.IntroductionPrivacypolicyFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.LocationErrorFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.LocationFdaWarningFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.LocationPermissionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ManagedevicesListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.MessageboxDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.MetricsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.MetricsListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.NavigationToolbarBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.NoconnectionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.NotificationsPermissionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.OnboardingActivityNavigationBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.OnboardingFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.OptionalAppProgramPreviewFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingBluetoothinstructionsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingCompletedFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingConnectingFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingDiscoveryhelpDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingEnablebluetoothFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingErrorFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingIncompatibledeviceDialogfragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingInstructionsFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PairingIntroductionFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.PrivacypolicyCommonBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.ProgramCustomisationFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SelectAppModeFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SettingsSpinnerFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarActivityBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.SinglefragmentToolbarBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.TapControlButtonBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.TapControlFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolEqualizerBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolMicfocusBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolNoisereductionBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolSpeechenhancementBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.OapPreviewEqualizerBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.VideosFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.VideosVideoListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.EditProgramFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolFragmentBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolBalanceBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolTinnitusBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.AdvancedcontrolLauncherBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.RatingissueIssueListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenListitemBindingImpl;
import com.galvemex.mobileapps.userinterface.databinding.VolumecontrolProgramlistopenFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every method reads static tables or builds fresh objects, so any two
 * instances behave the same. collectDependencies adds the mappers of three further modules, so
 * layouts unknown here can still be resolved by the framework through those mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key; getDataBinder treats 0 as "not a layout of this module". The numbers run without gaps in
   * alphabetical order of the layout names. The block dispatch in getDataBinder divides by 50, so
   * a new layout's number decides which helper method must hold its case.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYNAVIGATION = 2;

  private static final int LAYOUT_ADSINSIGHTSNOTENABLEDFRAGMENT = 3;

  private static final int LAYOUT_ADSMESSAGEAVAILABLEDIALOGFRAGMENT = 4;

  private static final int LAYOUT_ADVANCEDCONTROLEQUALIZERPRESETLISTITEM = 5;

  private static final int LAYOUT_ALLSINGLEFRAGMENTACTIVITY = 6;

  private static final int LAYOUT_ANALYTICSFRAGMENT = 7;

  private static final int LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG = 8;

  private static final int LAYOUT_APPMODEHELPFRAGMENT = 9;

  private static final int LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT = 10;

  private static final int LAYOUT_AUTOONFRAGMENT = 11;

  /**
   * Numbers 1 to 50 are served by internalGetViewDataBinding0 and 51 to 67 by
   * internalGetViewDataBinding1; this value, 12, gives (12 - 1) / 50 = 0, so it lands in the first
   * helper.
   */
  private static final int LAYOUT_BATTERYSTATEDIALOGFRAGMENT = 12;

  private static final int LAYOUT_DATASHARINGFRAGMENT = 13;

  private static final int LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT = 14;

  private static final int LAYOUT_DEMOBARFRAGMENT = 15;

  private static final int LAYOUT_DEMOMODEEXITDIALOG = 16;

  private static final int LAYOUT_DEVELOPERANALYTICSFRAGMENT = 17;

  private static final int LAYOUT_DEVELOPERINSIGHTSFRAGMENT = 18;

  private static final int LAYOUT_DEVELOPERRATINGSFRAGMENT = 19;

  private static final int LAYOUT_DEVELOPERMENUFRAGMENT = 20;

  private static final int LAYOUT_ERRORDIALOGFRAGMENT = 21;

  private static final int LAYOUT_FDAWARNINGFRAGMENT = 22;

  private static final int LAYOUT_FILESYSTEMFRAGMENT = 23;

  private static final int LAYOUT_FXDIALOGFRAGMENT = 24;

  private static final int LAYOUT_HDALIGNMENTSYNCHRONIZABLEDIALOGFRAGMENT = 25;

  private static final int LAYOUT_HEARINGDEVICESTATUSCONTAINER = 26;

  private static final int LAYOUT_HEARINGDEVICESTATUSFRAGMENT = 27;

  private static final int LAYOUT_HEARINGDEVICESTATUSLEFT = 28;

  private static final int LAYOUT_HEARINGDEVICESTATUSRIGHT = 29;

  private static final int LAYOUT_IDLEDIALOGFRAGMENT = 30;

  private static final int LAYOUT_INSIGHTSACTIVATIONFRAGMENT = 31;

  private static final int LAYOUT_INSIGHTSACTIVATIONPRIVACYPOLICYFRAGMENT = 32;

  private static final int LAYOUT_INSIGHTSPOINT = 33;

  private static final int LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT = 34;

  private static final int LAYOUT_LOCATIONERRORFRAGMENT = 35;

  private static final int LAYOUT_LOCATIONFDAWARNINGFRAGMENT = 36;

  private static final int LAYOUT_LOCATIONPERMISSIONFRAGMENT = 37;

  private static final int LAYOUT_MANAGEDEVICESFRAGMENT = 38;

  private static final int LAYOUT_MANAGEDEVICESLISTITEM = 39;

  private static final int LAYOUT_MESSAGEBOXDIALOGFRAGMENT = 40;

  private static final int LAYOUT_METRICSFRAGMENT = 41;

  private static final int LAYOUT_METRICSLISTITEM = 42;

  private static final int LAYOUT_NAVIGATIONTOOLBAR = 43;

  private static final int LAYOUT_NOCONNECTIONFRAGMENT = 44;

  private static final int LAYOUT_NOTIFICATIONSPERMISSIONFRAGMENT = 45;

  private static final int LAYOUT_ONBOARDINGACTIVITYNAVIGATION = 46;

  private static final int LAYOUT_ONBOARDINGFRAGMENT = 47;

  private static final int LAYOUT_OPTIONALAPPPROGRAMPREVIEWFRAGMENT = 48;

  private static final int LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT = 49;

  /**
   * The last number of the first block: (50 - 1) / 50 = 0, so pairing_completed_fragment is the
   * final case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_PAIRINGCOMPLETEDFRAGMENT = 50;

  /**
   * The first number of the second block: (51 - 1) / 50 = 1, so this and every later constant must
   * have its case in internalGetViewDataBinding1, not in the first helper.
   */
  private static final int LAYOUT_PAIRINGCONNECTINGFRAGMENT = 51;

  private static final int LAYOUT_PAIRINGDISCOVERYFRAGMENT = 52;

  private static final int LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT = 53;

  private static final int LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT = 54;

  private static final int LAYOUT_PAIRINGERRORFRAGMENT = 55;

  private static final int LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT = 56;

  private static final int LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT = 57;

  private static final int LAYOUT_PAIRINGINTRODUCTIONFRAGMENT = 58;

  /**
   * The only layout that the View[] overload of getDataBinder also accepts; its binding
   * constructor takes an array of root views in both paths.
   */
  private static final int LAYOUT_PRIVACYPOLICYCOMMON = 59;

  private static final int LAYOUT_PROGRAMCUSTOMISATIONFRAGMENT = 60;

  // 61 is remotecontrol_fragment's, whose binding comes with the older remote control screen (README).
  private static final int LAYOUT_REMOTECONTROLFRAGMENT = 61;

  private static final int LAYOUT_SELECTAPPMODEFRAGMENT = 62;

  private static final int LAYOUT_SETTINGSSPINNERFRAGMENT = 63;

  /**
   * singlefragment_toolbar sorts before singlefragment_toolbar_activity, which is why it gets 64
   * and the activity variant gets 65; keep the two apart when editing, since their tag strings
   * differ only by the suffix.
   */
  private static final int LAYOUT_SINGLEFRAGMENTTOOLBAR = 64;

  private static final int LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY = 65;

  private static final int LAYOUT_TAPCONTROLBUTTON = 66;

  /**
   * The highest number in use. It matches the initial capacity of both lookup tables that hold one
   * entry per layout.
   */
  private static final int LAYOUT_TAPCONTROLFRAGMENT = 67;

  // The layouts that the later screens' bindings include or inflate, after the first 67.
  private static final int LAYOUT_ADVANCEDCONTROLEQUALIZER = 68;
  private static final int LAYOUT_ADVANCEDCONTROLMICFOCUS = 69;
  private static final int LAYOUT_ADVANCEDCONTROLNOISEREDUCTION = 70;
  private static final int LAYOUT_ADVANCEDCONTROLSPEECHENHANCEMENT = 71;
  private static final int LAYOUT_OAPPREVIEWEQUALIZER = 72;
  private static final int LAYOUT_VIDEOSFRAGMENT = 73;
  private static final int LAYOUT_VIDEOSVIDEOLISTITEM = 74;
  // The edit program screen, whose layout the first commit's mapper doesn't list.
  private static final int LAYOUT_EDITPROGRAMFRAGMENT = 75;
  // The older remote control's advanced controls dialog and the sliders it includes.
  private static final int LAYOUT_ADVANCEDCONTROLFRAGMENT = 76;
  private static final int LAYOUT_ADVANCEDCONTROLBALANCE = 77;
  private static final int LAYOUT_ADVANCEDCONTROLTINNITUS = 78;
  private static final int LAYOUT_ADVANCEDCONTROLLAUNCHER = 79;
  // The older remote control's rating issue row.
  private static final int LAYOUT_RATINGISSUEISSUELISTITEM = 80;
  // The older remote control's open program list row.
  private static final int LAYOUT_VOLUMECONTROLPROGRAMLISTOPENLISTITEM = 81;
  // The older remote control's open program list.
  private static final int LAYOUT_VOLUMECONTROLPROGRAMLISTOPENFRAGMENT = 82;

  /**
   * Translates R.layout resource ids, which are large and sparse, into the dense internal numbers
   * above. The capacity of 67 is only an initial size: SparseIntArray grows if more entries are
   * put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout added here also needs its own constant, a case in the helper that matches its block,
    // and a tag entry in InnerLayoutIdLookup; otherwise the lookups disagree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_insights_not_enabled_fragment, LAYOUT_ADSINSIGHTSNOTENABLEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_message_available_dialog_fragment, LAYOUT_ADSMESSAGEAVAILABLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_equalizer_preset_listitem, LAYOUT_ADVANCEDCONTROLEQUALIZERPRESETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_singlefragment_activity, LAYOUT_ALLSINGLEFRAGMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_fragment, LAYOUT_ANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analytics_reset_confirmation_dialog, LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_mode_help_fragment, LAYOUT_APPMODEHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appsettings_privacypolicy_fragment, LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auto_on_fragment, LAYOUT_AUTOONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.batterystate_dialogfragment, LAYOUT_BATTERYSTATEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.datasharing_fragment, LAYOUT_DATASHARINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demobar_emulationdatasetselection_fragment, LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demobar_fragment, LAYOUT_DEMOBARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demomodeexit_dialog, LAYOUT_DEMOMODEEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_analytics_fragment, LAYOUT_DEVELOPERANALYTICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_insights_fragment, LAYOUT_DEVELOPERINSIGHTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developer_ratings_fragment, LAYOUT_DEVELOPERRATINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.developermenu_fragment, LAYOUT_DEVELOPERMENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_dialogfragment, LAYOUT_ERRORDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fda_warning_fragment, LAYOUT_FDAWARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filesystem_fragment, LAYOUT_FILESYSTEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fx_dialog_fragment, LAYOUT_FXDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hdalignment_synchronizable_dialogfragment, LAYOUT_HDALIGNMENTSYNCHRONIZABLEDIALOGFRAGMENT);
    // Each key is the resource id and each value the internal number; a resource id put twice
    // would keep only the last value, and every layout here appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_container, LAYOUT_HEARINGDEVICESTATUSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_fragment, LAYOUT_HEARINGDEVICESTATUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_left, LAYOUT_HEARINGDEVICESTATUSLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hearingdevicestatus_right, LAYOUT_HEARINGDEVICESTATUSRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.idle_dialogfragment, LAYOUT_IDLEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_activation_fragment, LAYOUT_INSIGHTSACTIVATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_activation_privacypolicy_fragment, LAYOUT_INSIGHTSACTIVATIONPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.insights_point, LAYOUT_INSIGHTSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.introduction_privacypolicy_fragment, LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_error_fragment, LAYOUT_LOCATIONERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_fda_warning_fragment, LAYOUT_LOCATIONFDAWARNINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_permission_fragment, LAYOUT_LOCATIONPERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.managedevices_fragment, LAYOUT_MANAGEDEVICESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.managedevices_listitem, LAYOUT_MANAGEDEVICESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.messagebox_dialogfragment, LAYOUT_MESSAGEBOXDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metrics_fragment, LAYOUT_METRICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.metrics_listitem, LAYOUT_METRICSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_toolbar, LAYOUT_NAVIGATIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.noconnection_fragment, LAYOUT_NOCONNECTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_permission_fragment, LAYOUT_NOTIFICATIONSPERMISSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity_navigation, LAYOUT_ONBOARDINGACTIVITYNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.optional_app_program_preview_fragment, LAYOUT_OPTIONALAPPPROGRAMPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_bluetoothinstructions_fragment, LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_completed_fragment, LAYOUT_PAIRINGCOMPLETEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_connecting_fragment, LAYOUT_PAIRINGCONNECTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_discovery_fragment, LAYOUT_PAIRINGDISCOVERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_discoveryhelp_dialogfragment, LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_enablebluetooth_fragment, LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_error_fragment, LAYOUT_PAIRINGERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_incompatibledevice_dialogfragment, LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_instructions_fragment, LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pairing_introduction_fragment, LAYOUT_PAIRINGINTRODUCTIONFRAGMENT);
    // This mapping serves both getDataBinder overloads, so privacypolicy_common resolves through
    // the single-view path as well as the array path.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacypolicy_common, LAYOUT_PRIVACYPOLICYCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_customisation_fragment, LAYOUT_PROGRAMCUSTOMISATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_app_mode_fragment, LAYOUT_SELECTAPPMODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_spinner_fragment, LAYOUT_SETTINGSSPINNERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlefragment_toolbar, LAYOUT_SINGLEFRAGMENTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlefragment_toolbar_activity, LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tap_control_button, LAYOUT_TAPCONTROLBUTTON);
    // The last put. After this the table holds exactly 67 entries, one for each constant from 1 to
    // 67.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tap_control_fragment, LAYOUT_TAPCONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_equalizer, LAYOUT_ADVANCEDCONTROLEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_micfocus, LAYOUT_ADVANCEDCONTROLMICFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_noisereduction, LAYOUT_ADVANCEDCONTROLNOISEREDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_speechenhancement, LAYOUT_ADVANCEDCONTROLSPEECHENHANCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oap_preview_equalizer, LAYOUT_OAPPREVIEWEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videos_fragment, LAYOUT_VIDEOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.videos_video_listitem, LAYOUT_VIDEOSVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_program_fragment, LAYOUT_EDITPROGRAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_fragment, LAYOUT_ADVANCEDCONTROLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_balance, LAYOUT_ADVANCEDCONTROLBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_tinnitus, LAYOUT_ADVANCEDCONTROLTINNITUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advancedcontrol_launcher, LAYOUT_ADVANCEDCONTROLLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ratingissue_issue_listitem, LAYOUT_RATINGISSUEISSUELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.volumecontrol_programlistopen_listitem, LAYOUT_VOLUMECONTROLPROGRAMLISTOPENLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.volumecontrol_programlistopen_fragment, LAYOUT_VOLUMECONTROLPROGRAMLISTOPENFRAGMENT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts only the exact tag string
   * for its own layout, then passes the component and root view to that layout's binding
   * constructor. Any other tag throws IllegalArgumentException naming the layout and the tag it
   * got, so a view inflated from a different layout fails loudly instead of being bound wrongly.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal number, not on the resource id. A number with no case here falls
    // out of the switch to the null return.
    switch(internalId) {
      case  LAYOUT_ABOUTFRAGMENT: {
        // equals is called on the literal, so a tag that is not a String simply compares false and
        // takes the throw path. Only the exact string with the _0 suffix is accepted.
        if ("layout/about_fragment_0".equals(tag)) {
          return new AboutFragmentBindingImpl(component, view);
        }
        // The message joins the received tag by string concatenation. A null tag cannot reach this
        // point, because getDataBinder rejects null before it dispatches.
        throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNAVIGATION: {
        if ("layout/activity_navigation_0".equals(tag)) {
          return new ActivityNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ADSINSIGHTSNOTENABLEDFRAGMENT: {
        if ("layout/ads_insights_not_enabled_fragment_0".equals(tag)) {
          return new AdsInsightsNotEnabledFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ads_insights_not_enabled_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADSMESSAGEAVAILABLEDIALOGFRAGMENT: {
        if ("layout/ads_message_available_dialog_fragment_0".equals(tag)) {
          return new AdsMessageAvailableDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ads_message_available_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLEQUALIZERPRESETLISTITEM: {
        if ("layout/advancedcontrol_equalizer_preset_listitem_0".equals(tag)) {
          return new AdvancedcontrolEqualizerPresetListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_equalizer_preset_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLSINGLEFRAGMENTACTIVITY: {
        if ("layout/all_singlefragment_activity_0".equals(tag)) {
          return new AllSinglefragmentActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_singlefragment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ANALYTICSFRAGMENT: {
        if ("layout/analytics_fragment_0".equals(tag)) {
          return new AnalyticsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analytics_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ANALYTICSRESETCONFIRMATIONDIALOG: {
        if ("layout/analytics_reset_confirmation_dialog_0".equals(tag)) {
          return new AnalyticsResetConfirmationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analytics_reset_confirmation_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_APPMODEHELPFRAGMENT: {
        if ("layout/app_mode_help_fragment_0".equals(tag)) {
          return new AppModeHelpFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_mode_help_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSETTINGSPRIVACYPOLICYFRAGMENT: {
        if ("layout/appsettings_privacypolicy_fragment_0".equals(tag)) {
          return new AppsettingsPrivacypolicyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appsettings_privacypolicy_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTOONFRAGMENT: {
        if ("layout/auto_on_fragment_0".equals(tag)) {
          return new AutoOnFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for auto_on_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_BATTERYSTATEDIALOGFRAGMENT: {
        if ("layout/batterystate_dialogfragment_0".equals(tag)) {
          return new BatterystateDialogfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for batterystate_dialogfragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DATASHARINGFRAGMENT: {
        if ("layout/datasharing_fragment_0".equals(tag)) {
          return new DatasharingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for datasharing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEMOBAREMULATIONDATASETSELECTIONFRAGMENT: {
        if ("layout/demobar_emulationdatasetselection_fragment_0".equals(tag)) {
          return new DemobarEmulationdatasetselectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for demobar_emulationdatasetselection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEMOBARFRAGMENT: {
        if ("layout/demobar_fragment_0".equals(tag)) {
          return new DemobarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for demobar_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEMOMODEEXITDIALOG: {
        if ("layout/demomodeexit_dialog_0".equals(tag)) {
          return new DemomodeexitDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for demomodeexit_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVELOPERANALYTICSFRAGMENT: {
        if ("layout/developer_analytics_fragment_0".equals(tag)) {
          return new DeveloperAnalyticsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_analytics_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVELOPERINSIGHTSFRAGMENT: {
        if ("layout/developer_insights_fragment_0".equals(tag)) {
          return new DeveloperInsightsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_insights_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVELOPERRATINGSFRAGMENT: {
        if ("layout/developer_ratings_fragment_0".equals(tag)) {
          return new DeveloperRatingsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developer_ratings_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVELOPERMENUFRAGMENT: {
        if ("layout/developermenu_fragment_0".equals(tag)) {
          return new DevelopermenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for developermenu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORDIALOGFRAGMENT: {
        if ("layout/error_dialogfragment_0".equals(tag)) {
          return new ErrorDialogfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_dialogfragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FDAWARNINGFRAGMENT: {
        if ("layout/fda_warning_fragment_0".equals(tag)) {
          return new FdaWarningFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fda_warning_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESYSTEMFRAGMENT: {
        if ("layout/filesystem_fragment_0".equals(tag)) {
          return new FilesystemFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filesystem_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FXDIALOGFRAGMENT: {
        if ("layout/fx_dialog_fragment_0".equals(tag)) {
          return new FxDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fx_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HDALIGNMENTSYNCHRONIZABLEDIALOGFRAGMENT: {
        if ("layout/hdalignment_synchronizable_dialogfragment_0".equals(tag)) {
          return new HdalignmentSynchronizableDialogfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hdalignment_synchronizable_dialogfragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARINGDEVICESTATUSCONTAINER: {
        if ("layout/hearingdevicestatus_container_0".equals(tag)) {
          // The container, fragment, left and right hearingdevicestatus layouts each have their
          // own tag and binding class; a view tagged for one of them is rejected by the cases of
          // the others.
          return new HearingdevicestatusContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hearingdevicestatus_container is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARINGDEVICESTATUSFRAGMENT: {
        if ("layout/hearingdevicestatus_fragment_0".equals(tag)) {
          return new HearingdevicestatusFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hearingdevicestatus_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARINGDEVICESTATUSLEFT: {
        if ("layout/hearingdevicestatus_left_0".equals(tag)) {
          return new HearingdevicestatusLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hearingdevicestatus_left is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARINGDEVICESTATUSRIGHT: {
        if ("layout/hearingdevicestatus_right_0".equals(tag)) {
          return new HearingdevicestatusRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hearingdevicestatus_right is invalid. Received: " + tag);
      }
      case  LAYOUT_IDLEDIALOGFRAGMENT: {
        if ("layout/idle_dialogfragment_0".equals(tag)) {
          return new IdleDialogfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for idle_dialogfragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSIGHTSACTIVATIONFRAGMENT: {
        if ("layout/insights_activation_fragment_0".equals(tag)) {
          return new InsightsActivationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insights_activation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSIGHTSACTIVATIONPRIVACYPOLICYFRAGMENT: {
        if ("layout/insights_activation_privacypolicy_fragment_0".equals(tag)) {
          return new InsightsActivationPrivacypolicyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insights_activation_privacypolicy_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_INSIGHTSPOINT: {
        if ("layout/insights_point_0".equals(tag)) {
          return new InsightsPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for insights_point is invalid. Received: " + tag);
      }
      case  LAYOUT_INTRODUCTIONPRIVACYPOLICYFRAGMENT: {
        if ("layout/introduction_privacypolicy_fragment_0".equals(tag)) {
          return new IntroductionPrivacypolicyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for introduction_privacypolicy_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONERRORFRAGMENT: {
        if ("layout/location_error_fragment_0".equals(tag)) {
          return new LocationErrorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_error_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONFDAWARNINGFRAGMENT: {
        if ("layout/location_fda_warning_fragment_0".equals(tag)) {
          return new LocationFdaWarningFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_fda_warning_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCATIONPERMISSIONFRAGMENT: {
        if ("layout/location_permission_fragment_0".equals(tag)) {
          return new LocationPermissionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for location_permission_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MANAGEDEVICESFRAGMENT: {
        if ("layout/managedevices_fragment_0".equals(tag)) {
          return new ManagedevicesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for managedevices_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MANAGEDEVICESLISTITEM: {
        if ("layout/managedevices_listitem_0".equals(tag)) {
          return new ManagedevicesListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for managedevices_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEBOXDIALOGFRAGMENT: {
        if ("layout/messagebox_dialogfragment_0".equals(tag)) {
          return new MessageboxDialogfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for messagebox_dialogfragment is invalid. Received: " + tag);
      }
      case  LAYOUT_METRICSFRAGMENT: {
        if ("layout/metrics_fragment_0".equals(tag)) {
          return new MetricsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metrics_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_METRICSLISTITEM: {
        if ("layout/metrics_listitem_0".equals(tag)) {
          return new MetricsListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for metrics_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVIGATIONTOOLBAR: {
        if ("layout/navigation_toolbar_0".equals(tag)) {
          return new NavigationToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for navigation_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_NOCONNECTIONFRAGMENT: {
        if ("layout/noconnection_fragment_0".equals(tag)) {
          return new NoconnectionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for noconnection_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONSPERMISSIONFRAGMENT: {
        if ("layout/notifications_permission_fragment_0".equals(tag)) {
          return new NotificationsPermissionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_permission_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGACTIVITYNAVIGATION: {
        if ("layout/onboarding_activity_navigation_0".equals(tag)) {
          return new OnboardingActivityNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_activity_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ONBOARDINGFRAGMENT: {
        if ("layout/onboarding_fragment_0".equals(tag)) {
          return new OnboardingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONALAPPPROGRAMPREVIEWFRAGMENT: {
        if ("layout/optional_app_program_preview_fragment_0".equals(tag)) {
          return new OptionalAppProgramPreviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for optional_app_program_preview_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGBLUETOOTHINSTRUCTIONSFRAGMENT: {
        if ("layout/pairing_bluetoothinstructions_fragment_0".equals(tag)) {
          return new PairingBluetoothinstructionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_bluetoothinstructions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGCOMPLETEDFRAGMENT: {
        if ("layout/pairing_completed_fragment_0".equals(tag)) {
          return new PairingCompletedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_completed_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 1 to 50. getDataBinder never sends such a number here, so
    // in practice this null is not returned.
    return null;
  }

  /**
   * The second block of the dispatch, covering internal numbers 51 to 67 with the same tag check
   * and throw pattern as the first helper.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case of this block: (51 - 1) / 50 = 1 sends it here.
      case  LAYOUT_PAIRINGCONNECTINGFRAGMENT: {
        if ("layout/pairing_connecting_fragment_0".equals(tag)) {
          return new PairingConnectingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_connecting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGDISCOVERYFRAGMENT: {
        if ("layout/pairing_discovery_fragment_0".equals(tag)) {
          return new PairingDiscoveryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_discovery_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGDISCOVERYHELPDIALOGFRAGMENT: {
        if ("layout/pairing_discoveryhelp_dialogfragment_0".equals(tag)) {
          return new PairingDiscoveryhelpDialogfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_discoveryhelp_dialogfragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGENABLEBLUETOOTHFRAGMENT: {
        if ("layout/pairing_enablebluetooth_fragment_0".equals(tag)) {
          return new PairingEnablebluetoothFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_enablebluetooth_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGERRORFRAGMENT: {
        if ("layout/pairing_error_fragment_0".equals(tag)) {
          return new PairingErrorFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_error_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGINCOMPATIBLEDEVICEDIALOGFRAGMENT: {
        if ("layout/pairing_incompatibledevice_dialogfragment_0".equals(tag)) {
          return new PairingIncompatibledeviceDialogfragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_incompatibledevice_dialogfragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGINSTRUCTIONSFRAGMENT: {
        if ("layout/pairing_instructions_fragment_0".equals(tag)) {
          return new PairingInstructionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_instructions_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PAIRINGINTRODUCTIONFRAGMENT: {
        if ("layout/pairing_introduction_fragment_0".equals(tag)) {
          return new PairingIntroductionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pairing_introduction_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRIVACYPOLICYCOMMON: {
        if ("layout/privacypolicy_common_0".equals(tag)) {
          // Unlike every other case, this constructor takes a View array, so the single root view
          // is wrapped in a one-element array. The same binding class then serves both this path
          // and the multi-view overload, which passes the caller's array unchanged.
          return new PrivacypolicyCommonBindingImpl(component, new View[]{view});
        }
        // The single-view path rejects a mismatched tag with the same message text as the array
        // path, so either route reports a wrong tag the same way.
        throw new IllegalArgumentException("The tag for privacypolicy_common is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMCUSTOMISATIONFRAGMENT: {
        if ("layout/program_customisation_fragment_0".equals(tag)) {
          return new ProgramCustomisationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_customisation_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTAPPMODEFRAGMENT: {
        if ("layout/select_app_mode_fragment_0".equals(tag)) {
          return new SelectAppModeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_app_mode_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSSPINNERFRAGMENT: {
        if ("layout/settings_spinner_fragment_0".equals(tag)) {
          return new SettingsSpinnerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_spinner_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEFRAGMENTTOOLBAR: {
        if ("layout/singlefragment_toolbar_0".equals(tag)) {
          return new SinglefragmentToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for singlefragment_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_SINGLEFRAGMENTTOOLBARACTIVITY: {
        if ("layout/singlefragment_toolbar_activity_0".equals(tag)) {
          return new SinglefragmentToolbarActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for singlefragment_toolbar_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TAPCONTROLBUTTON: {
        if ("layout/tap_control_button_0".equals(tag)) {
          return new TapControlButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tap_control_button is invalid. Received: " + tag);
      }
      case  LAYOUT_TAPCONTROLFRAGMENT: {
        if ("layout/tap_control_fragment_0".equals(tag)) {
          // Number 67, the highest case; (67 - 1) / 50 = 1 keeps it in this helper.
          return new TapControlFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tap_control_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLEQUALIZER: {
        if ("layout/advancedcontrol_equalizer_0".equals(tag)) {
          return new AdvancedcontrolEqualizerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_equalizer is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLMICFOCUS: {
        if ("layout/advancedcontrol_micfocus_0".equals(tag)) {
          return new AdvancedcontrolMicfocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_micfocus is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLNOISEREDUCTION: {
        if ("layout/advancedcontrol_noisereduction_0".equals(tag)) {
          return new AdvancedcontrolNoisereductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_noisereduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLSPEECHENHANCEMENT: {
        if ("layout/advancedcontrol_speechenhancement_0".equals(tag)) {
          return new AdvancedcontrolSpeechenhancementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_speechenhancement is invalid. Received: " + tag);
      }
      case  LAYOUT_OAPPREVIEWEQUALIZER: {
        if ("layout/oap_preview_equalizer_0".equals(tag)) {
          return new OapPreviewEqualizerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oap_preview_equalizer is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSFRAGMENT: {
        if ("layout/videos_fragment_0".equals(tag)) {
          return new VideosFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videos_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSVIDEOLISTITEM: {
        if ("layout/videos_video_listitem_0".equals(tag)) {
          return new VideosVideoListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for videos_video_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPROGRAMFRAGMENT: {
        if ("layout/edit_program_fragment_0".equals(tag)) {
          return new EditProgramFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_program_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLFRAGMENT: {
        if ("layout/advancedcontrol_fragment_0".equals(tag)) {
          return new AdvancedcontrolFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLBALANCE: {
        if ("layout/advancedcontrol_balance_0".equals(tag)) {
          return new AdvancedcontrolBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLTINNITUS: {
        if ("layout/advancedcontrol_tinnitus_0".equals(tag)) {
          return new AdvancedcontrolTinnitusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_tinnitus is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCEDCONTROLLAUNCHER: {
        if ("layout/advancedcontrol_launcher_0".equals(tag)) {
          return new AdvancedcontrolLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advancedcontrol_launcher is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGISSUEISSUELISTITEM: {
        if ("layout/ratingissue_issue_listitem_0".equals(tag)) {
          return new RatingissueIssueListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ratingissue_issue_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_VOLUMECONTROLPROGRAMLISTOPENLISTITEM: {
        if ("layout/volumecontrol_programlistopen_listitem_0".equals(tag)) {
          return new VolumecontrolProgramlistopenListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for volumecontrol_programlistopen_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_VOLUMECONTROLPROGRAMLISTOPENFRAGMENT: {
        if ("layout/volumecontrol_programlistopen_fragment_0".equals(tag)) {
          return new VolumecontrolProgramlistopenFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for volumecontrol_programlistopen_fragment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51 to 78, which getDataBinder does not send here.
    return null;
  }

  /**
   * Resolves the binding for a single-root layout. Worked example: for
   * R.layout.pairing_connecting_fragment the lookup yields 51, (51 - 1) / 50 = 1, so
   * internalGetViewDataBinding1 checks the tag "layout/pairing_connecting_fragment_0" and builds
   * PairingConnectingFragmentBindingImpl. For R.layout.about_fragment the lookup yields 1, (1 - 1)
   * / 50 = 0, and the first helper handles it. An id not in the table returns null and touches no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so any resource id not put in the
    // static block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of unknown layouts
      // are never checked and never cause an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException. This differs from the
        // IllegalArgumentException the helpers throw for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched to the helper methods in blocks of 50.
      switch ((localizedLayoutId - 1) / 50) {
        // Covers internal numbers 1 to 50, since (n - 1) / 50 is 0 exactly for those.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Covers internal numbers 51 to 100. Only 51 to 74 exist, and there is no case 2, so a
        // number above 100 would drop through to the null return below.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout id is not mapped here. It tells the caller that this mapper does
    // not know the layout.
    return null;
  }

  /**
   * Resolves the binding for a layout whose binding spans several root views. Of all layouts here
   * only privacypolicy_common is handled; any other known layout, and any unknown one, returns
   * null. The tag check looks only at the first view, and the whole array goes to the constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. Without this check, views[0] below
    // would throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag decides; tags on later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches directly on the internal number with no block split, since this overload handles
      // only one layout.
      switch(localizedLayoutId) {
        case LAYOUT_PRIVACYPOLICYCOMMON: {
          if ("layout/privacypolicy_common_0".equals(tag)) {
            // Passes the caller's array as given, so the binding sees every root view in the same
            // order.
            return new PrivacypolicyCommonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for privacypolicy_common is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for every known layout other than privacypolicy_common, so callers cannot tell
    // "unknown layout" from "not a multi-view layout".
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Example:
   * "layout/about_fragment_0" gives R.layout.about_fragment. A null tag, or any string not in the
   * table such as "layout/about_fragment_1", gives 0. HashMap allows get(null), so the early
   * return only skips the map access; the result would be 0 either way, since no null key is
   * stored.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup, so its map is built lazily, on the
    // first call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which must be turned into 0 here; unboxing null directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property id into its name. Example: 99 gives "viewModel" and 0 gives
   * "_all". Ids outside 0 to 99 give null, because SparseArray.get returns null for a missing key
   * and no default is supplied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so the 100 names are only built when a name is
    // first requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with new mapper instances on every call. The first is the mapper of the
   * data binding base adapters library; the other two come from other modules of the program. The
   * list does not include this mapper itself, and changes to the returned list do not affect later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 3 matches the three mappers added below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galvemex.hdfinder.DataBinderMapperImpl());
    result.add(new com.galvemex.logan.userinterface.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder for the property-name table. Java initializes it on first use, which happens on
   * the first convertBrIdToString call. The keys run from 0 to 99 without gaps, and the capacity
   * of 100 equals the entry count.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray avoids boxing the int keys. Its put and get on this table are only reads after
     * the static block, so sharing it across callers keeps the same contents.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(100);

    static {
      // Id 0 holds the special name "_all". The real property names follow from 1 in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionButtonVisibility");
      sKeys.put(2, "activated");
      sKeys.put(3, "advancedModeDrawableRes");
      sKeys.put(4, "animationResourceId");
      sKeys.put(5, "backButtonVisibility");
      sKeys.put(6, "batteryIndicator");
      sKeys.put(7, "body");
      sKeys.put(8, "bottomMenuVisibility");
      sKeys.put(9, "buildCommitHashVisible");
      sKeys.put(10, "buttonOneText");
      sKeys.put(11, "buttonText");
      sKeys.put(12, "buttonTwoText");
      sKeys.put(13, "canExecutePreset");
      sKeys.put(14, "canExecuteSetDemoIsEnabled");
      sKeys.put(15, "classicModeDrawableRes");
      sKeys.put(16, "commitHash");
      sKeys.put(17, "confirmButtonVisibility");
      sKeys.put(18, "connectionState");
      // A name may contain several words run together, as here; it is returned exactly as stored,
      // with no case change.
      sKeys.put(19, "daysFromInstallationOrUpdateToShowRating");
      sKeys.put(20, "demoModeBarVisibility");
      sKeys.put(21, "demoModeBarVisible");
      sKeys.put(22, "descriptionResourceId");
      sKeys.put(23, "descriptionTextAlignment");
      sKeys.put(24, "deviceImage");
      sKeys.put(25, "deviceName");
      sKeys.put(26, "deviceSide");
      sKeys.put(27, "displaySecondaryClose");
      sKeys.put(28, "displayUserControls");
      sKeys.put(29, "displayViewTitle");
      sKeys.put(30, "endUserId");
      sKeys.put(31, "environmentImageResourceId");
      sKeys.put(32, "environmentName");
      sKeys.put(33, "errorMessage");
      sKeys.put(34, "failedConnection");
      sKeys.put(35, "generatedGtin");
      sKeys.put(36, "generatedRef");
      sKeys.put(37, "hasDetailedInfo");
      sKeys.put(38, "hasLeftHi");
      sKeys.put(39, "hasPairingCompletedWithFailure");
      sKeys.put(40, "hasPairingFailureOnAllSides");
      sKeys.put(41, "hasRightHi");
      sKeys.put(42, "hearingDeviceViewModel");
      sKeys.put(43, "imageId");
      sKeys.put(44, "imageVisible");
      sKeys.put(45, "insightsPointText");
      sKeys.put(46, "instructionResourceId");
      sKeys.put(47, "isAdvancedAppModeEnabled");
      sKeys.put(48, "isExpanded");
      sKeys.put(49, "isImageCoverVisible");
      sKeys.put(50, "isImageViewVisible");
      sKeys.put(51, "isInMoreScreen");
      sKeys.put(52, "isLottieVisible");
      sKeys.put(53, "isVideoVisible");
      // Alphabetical order here is by character code, so "isVideoVisible" at 53 precedes
      // "issueName" at 54: the capital V sorts before the lowercase s.
      sKeys.put(54, "issueName");
      sKeys.put(55, "leftConnecting");
      sKeys.put(56, "leftHiConnectionState");
      sKeys.put(57, "leftHiName");
      sKeys.put(58, "leftSharedClientData");
      sKeys.put(59, "leftSharedClientDataText");
      sKeys.put(60, "leftVisible");
      sKeys.put(61, "menuActionButtonResourceId");
      sKeys.put(62, "menuActionButtonVisible");
      sKeys.put(63, "menuBackButtonVisible");
      sKeys.put(64, "message");
      sKeys.put(65, "metricData");
      sKeys.put(66, "metricType");
      sKeys.put(67, "moreScreenDescriptionVisibility");
      sKeys.put(68, "moreScreenTitleVisibility");
      sKeys.put(69, "nameResourceId");
      sKeys.put(70, "onBoardingCardViewVisibility");
      sKeys.put(71, "presetAssetSrc");
      sKeys.put(72, "projectId");
      sKeys.put(73, "rechargeableHi");
      sKeys.put(74, "reconnectButtonEnabled");
      sKeys.put(75, "reconnecting");
      sKeys.put(76, "rightConnecting");
      sKeys.put(77, "rightHiConnectionState");
      sKeys.put(78, "rightHiName");
      sKeys.put(79, "rightSharedClientData");
      sKeys.put(80, "rightSharedClientDataText");
      sKeys.put(81, "rightVisible");
      sKeys.put(82, "sessionUuid");
      sKeys.put(83, "shouldShowLabel");
      sKeys.put(84, "showConnectedAnimationLeft");
      sKeys.put(85, "showConnectedAnimationRight");
      sKeys.put(86, "showFindYourPairInstructions");
      sKeys.put(87, "showLeftReconnectButton");
      sKeys.put(88, "showRightReconnectButton");
      sKeys.put(89, "spinnerStatusDescription");
      // "state" (90) and "connectionState" (18) are separate ids; the lookup matches ids only,
      // never names.
      sKeys.put(90, "state");
      sKeys.put(91, "subtitle");
      sKeys.put(92, "title");
      sKeys.put(93, "titleResourceId");
      sKeys.put(94, "toolbarVisibility");
      sKeys.put(95, "trackingId");
      sKeys.put(96, "version");
      sKeys.put(97, "versionCode");
      sKeys.put(98, "versionString");
      // 99 is the highest id; any larger id finds no entry and the lookup returns null.
      sKeys.put(99, "viewModel");
    }
  }

  /**
   * Static holder mapping each root-view tag string to its R.layout id, the reverse of the check
   * done in the switch helpers. Its 67 entries must use exactly the same tag strings as those
   * helpers; otherwise getLayoutId and getDataBinder would disagree about a layout. The class is
   * initialized on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 67, HashMap rounds its table up to 128 slots with a resize
     * threshold of 128 × 0.75 = 96, so all 67 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // The keys are full tag strings with the "layout/" prefix and "_0" suffix. A bare layout
      // name such as "about_fragment" finds nothing, and getLayoutId returns 0 for it.
      sKeys.put("layout/about_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.about_fragment);
      sKeys.put("layout/activity_navigation_0", com.galvemex.mobileapps.userinterface.R.layout.activity_navigation);
      sKeys.put("layout/ads_insights_not_enabled_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.ads_insights_not_enabled_fragment);
      sKeys.put("layout/ads_message_available_dialog_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.ads_message_available_dialog_fragment);
      sKeys.put("layout/advancedcontrol_equalizer_preset_listitem_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer_preset_listitem);
      sKeys.put("layout/all_singlefragment_activity_0", com.galvemex.mobileapps.userinterface.R.layout.all_singlefragment_activity);
      sKeys.put("layout/analytics_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.analytics_fragment);
      sKeys.put("layout/analytics_reset_confirmation_dialog_0", com.galvemex.mobileapps.userinterface.R.layout.analytics_reset_confirmation_dialog);
      sKeys.put("layout/app_mode_help_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.app_mode_help_fragment);
      sKeys.put("layout/appsettings_privacypolicy_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.appsettings_privacypolicy_fragment);
      sKeys.put("layout/auto_on_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.auto_on_fragment);
      sKeys.put("layout/batterystate_dialogfragment_0", com.galvemex.mobileapps.userinterface.R.layout.batterystate_dialogfragment);
      sKeys.put("layout/datasharing_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.datasharing_fragment);
      sKeys.put("layout/demobar_emulationdatasetselection_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.demobar_emulationdatasetselection_fragment);
      sKeys.put("layout/demobar_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.demobar_fragment);
      sKeys.put("layout/demomodeexit_dialog_0", com.galvemex.mobileapps.userinterface.R.layout.demomodeexit_dialog);
      sKeys.put("layout/developer_analytics_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.developer_analytics_fragment);
      sKeys.put("layout/developer_insights_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.developer_insights_fragment);
      sKeys.put("layout/developer_ratings_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.developer_ratings_fragment);
      sKeys.put("layout/developermenu_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.developermenu_fragment);
      sKeys.put("layout/error_dialogfragment_0", com.galvemex.mobileapps.userinterface.R.layout.error_dialogfragment);
      sKeys.put("layout/fda_warning_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.fda_warning_fragment);
      sKeys.put("layout/filesystem_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.filesystem_fragment);
      sKeys.put("layout/fx_dialog_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.fx_dialog_fragment);
      sKeys.put("layout/hdalignment_synchronizable_dialogfragment_0", com.galvemex.mobileapps.userinterface.R.layout.hdalignment_synchronizable_dialogfragment);
      sKeys.put("layout/hearingdevicestatus_container_0", com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_container);
      sKeys.put("layout/hearingdevicestatus_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_fragment);
      sKeys.put("layout/hearingdevicestatus_left_0", com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_left);
      sKeys.put("layout/hearingdevicestatus_right_0", com.galvemex.mobileapps.userinterface.R.layout.hearingdevicestatus_right);
      sKeys.put("layout/idle_dialogfragment_0", com.galvemex.mobileapps.userinterface.R.layout.idle_dialogfragment);
      sKeys.put("layout/insights_activation_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.insights_activation_fragment);
      sKeys.put("layout/insights_activation_privacypolicy_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.insights_activation_privacypolicy_fragment);
      sKeys.put("layout/insights_point_0", com.galvemex.mobileapps.userinterface.R.layout.insights_point);
      sKeys.put("layout/introduction_privacypolicy_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.introduction_privacypolicy_fragment);
      sKeys.put("layout/location_error_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.location_error_fragment);
      sKeys.put("layout/location_fda_warning_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.location_fda_warning_fragment);
      sKeys.put("layout/location_permission_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.location_permission_fragment);
      sKeys.put("layout/managedevices_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.managedevices_fragment);
      sKeys.put("layout/managedevices_listitem_0", com.galvemex.mobileapps.userinterface.R.layout.managedevices_listitem);
      sKeys.put("layout/messagebox_dialogfragment_0", com.galvemex.mobileapps.userinterface.R.layout.messagebox_dialogfragment);
      sKeys.put("layout/metrics_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.metrics_fragment);
      sKeys.put("layout/metrics_listitem_0", com.galvemex.mobileapps.userinterface.R.layout.metrics_listitem);
      sKeys.put("layout/navigation_toolbar_0", com.galvemex.mobileapps.userinterface.R.layout.navigation_toolbar);
      sKeys.put("layout/noconnection_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.noconnection_fragment);
      sKeys.put("layout/notifications_permission_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.notifications_permission_fragment);
      sKeys.put("layout/onboarding_activity_navigation_0", com.galvemex.mobileapps.userinterface.R.layout.onboarding_activity_navigation);
      sKeys.put("layout/onboarding_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.onboarding_fragment);
      sKeys.put("layout/optional_app_program_preview_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.optional_app_program_preview_fragment);
      sKeys.put("layout/pairing_bluetoothinstructions_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_bluetoothinstructions_fragment);
      // The last tag whose layout is built by the first switch helper. This map has no block
      // split, so every tag from here on is found by the same single lookup.
      sKeys.put("layout/pairing_completed_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_completed_fragment);
      sKeys.put("layout/pairing_connecting_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_connecting_fragment);
      sKeys.put("layout/pairing_discovery_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_discovery_fragment);
      sKeys.put("layout/pairing_discoveryhelp_dialogfragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_discoveryhelp_dialogfragment);
      sKeys.put("layout/pairing_enablebluetooth_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_enablebluetooth_fragment);
      sKeys.put("layout/pairing_error_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_error_fragment);
      sKeys.put("layout/pairing_incompatibledevice_dialogfragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_incompatibledevice_dialogfragment);
      sKeys.put("layout/pairing_instructions_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_instructions_fragment);
      sKeys.put("layout/pairing_introduction_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.pairing_introduction_fragment);
      // privacypolicy_common resolves to one layout id here, whichever getDataBinder overload is
      // later used with it.
      sKeys.put("layout/privacypolicy_common_0", com.galvemex.mobileapps.userinterface.R.layout.privacypolicy_common);
      sKeys.put("layout/program_customisation_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.program_customisation_fragment);
      sKeys.put("layout/select_app_mode_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.select_app_mode_fragment);
      sKeys.put("layout/settings_spinner_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.settings_spinner_fragment);
      sKeys.put("layout/singlefragment_toolbar_0", com.galvemex.mobileapps.userinterface.R.layout.singlefragment_toolbar);
      sKeys.put("layout/singlefragment_toolbar_activity_0", com.galvemex.mobileapps.userinterface.R.layout.singlefragment_toolbar_activity);
      sKeys.put("layout/tap_control_button_0", com.galvemex.mobileapps.userinterface.R.layout.tap_control_button);
      // The last entry. After this block the map holds exactly 67 keys, one per internal layout
      // number.
      sKeys.put("layout/tap_control_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.tap_control_fragment);
      sKeys.put("layout/advancedcontrol_equalizer_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_equalizer);
      sKeys.put("layout/advancedcontrol_micfocus_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_micfocus);
      sKeys.put("layout/advancedcontrol_noisereduction_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_noisereduction);
      sKeys.put("layout/advancedcontrol_speechenhancement_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_speechenhancement);
      sKeys.put("layout/oap_preview_equalizer_0", com.galvemex.mobileapps.userinterface.R.layout.oap_preview_equalizer);
      sKeys.put("layout/videos_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.videos_fragment);
      sKeys.put("layout/videos_video_listitem_0", com.galvemex.mobileapps.userinterface.R.layout.videos_video_listitem);
      sKeys.put("layout/edit_program_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.edit_program_fragment);
      sKeys.put("layout/advancedcontrol_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_fragment);
      sKeys.put("layout/advancedcontrol_balance_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_balance);
      sKeys.put("layout/advancedcontrol_tinnitus_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_tinnitus);
      sKeys.put("layout/advancedcontrol_launcher_0", com.galvemex.mobileapps.userinterface.R.layout.advancedcontrol_launcher);
      sKeys.put("layout/ratingissue_issue_listitem_0", com.galvemex.mobileapps.userinterface.R.layout.ratingissue_issue_listitem);
      sKeys.put("layout/volumecontrol_programlistopen_listitem_0", com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_programlistopen_listitem);
      sKeys.put("layout/volumecontrol_programlistopen_fragment_0", com.galvemex.mobileapps.userinterface.R.layout.volumecontrol_programlistopen_fragment);
    }
  }
}
