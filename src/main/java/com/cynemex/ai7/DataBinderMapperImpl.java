/*
 * Resolves view bindings for 43 layouts by turning Android layout resource ids into binding
 * objects, and turns binding tags and data-binding ids back into ids and names. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 43.
 * getDataBinder switches on that index, checks the root view's tag against the one exact string
 * expected for that layout, and constructs the matching binding class. getLayoutId goes from such
 * a tag string back to the resource id through InnerLayoutIdLookup, and convertBrIdToString reads
 * InnerBrLookup. All tables are static and filled once in static initializers, so the constants,
 * both tables and the switch cases must be changed together.
 */
package com.cynemex.ai7;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hongmu.qiannengcz.R;
import com.cynemex.ai7.databinding.ActivityAboutMeBindingImpl;
import com.cynemex.ai7.databinding.ActivityChatAiBindingImpl;
import com.cynemex.ai7.databinding.ActivityCollectBindingImpl;
import com.cynemex.ai7.databinding.ActivityCompositionBindingImpl;
import com.cynemex.ai7.databinding.ActivityCreateChatBindingImpl;
import com.cynemex.ai7.databinding.ActivityCreationBindingImpl;
import com.cynemex.ai7.databinding.ActivityCreationResultBindingImpl;
import com.cynemex.ai7.databinding.ActivityFeedBackBindingImpl;
import com.cynemex.ai7.databinding.ActivityHdchBindingImpl;
import com.cynemex.ai7.databinding.ActivityHistoryDetailsBindingImpl;
import com.cynemex.ai7.databinding.ActivityHistoryRecordBindingImpl;
import com.cynemex.ai7.databinding.ActivityHistoryRecordImgGeneratePicBindingImpl;
import com.cynemex.ai7.databinding.ActivityHistoryRecordPicComprehendBindingImpl;
import com.cynemex.ai7.databinding.ActivityHistoryRecordTextGeneratePicBindingImpl;
import com.cynemex.ai7.databinding.ActivityImageDetailsBindingImpl;
import com.cynemex.ai7.databinding.ActivityImageGeneratePicBindingImpl;
import com.cynemex.ai7.databinding.ActivityInstructBindingImpl;
import com.cynemex.ai7.databinding.ActivityLoginDaohang19BindingImpl;
import com.cynemex.ai7.databinding.ActivityMainBindingImpl;
import com.cynemex.ai7.databinding.ActivityMineMainBindingImpl;
import com.cynemex.ai7.databinding.ActivityPassWordHelpBindingImpl;
import com.cynemex.ai7.databinding.ActivityPayBindingImpl;
import com.cynemex.ai7.databinding.ActivityPicComprehendBindingImpl;
import com.cynemex.ai7.databinding.ActivityPrivacyBindingImpl;
import com.cynemex.ai7.databinding.ActivityRegisterDaohang19BindingImpl;
import com.cynemex.ai7.databinding.ActivityRegisterSmsBindingImpl;
import com.cynemex.ai7.databinding.ActivityReportBindingImpl;
import com.cynemex.ai7.databinding.ActivityResetPassWordBindingImpl;
import com.cynemex.ai7.databinding.ActivityResultTextGeneratePicBindingImpl;
import com.cynemex.ai7.databinding.ActivitySearchBindingImpl;
import com.cynemex.ai7.databinding.ActivitySettingBindingImpl;
import com.cynemex.ai7.databinding.ActivityShareAppBindingImpl;
import com.cynemex.ai7.databinding.ActivitySplLaunchBindingImpl;
import com.cynemex.ai7.databinding.ActivityTextGeneratePicBindingImpl;
import com.cynemex.ai7.databinding.ActivityThesisBindingImpl;
import com.cynemex.ai7.databinding.ActivityWebBindingImpl;
import com.cynemex.ai7.databinding.ActivityYxmtBindingImpl;
import com.cynemex.ai7.databinding.ActivityZcwa222222BindingImpl;
import com.cynemex.ai7.databinding.ActivityZcwaBindingImpl;
import com.cynemex.ai7.databinding.FragmentCreationBindingImpl;
import com.cynemex.ai7.databinding.FragmentMainBindingImpl;
import com.cynemex.ai7.databinding.FragmentMineBindingImpl;
import com.cynemex.ai7.databinding.FragmentNotifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the data binding runtime can ask it for bindings by
 * layout id. It holds no instance state, only static tables, so every instance gives the same
 * answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on that to read 0 as "layout not handled here". Each constant must be
   * unique and must have its own case in the getDataBinder switch.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYCHATAI = 2;

  private static final int LAYOUT_ACTIVITYCOLLECT = 3;

  private static final int LAYOUT_ACTIVITYCOMPOSITION = 4;

  private static final int LAYOUT_ACTIVITYCREATECHAT = 5;

  private static final int LAYOUT_ACTIVITYCREATION = 6;

  private static final int LAYOUT_ACTIVITYCREATIONRESULT = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYHDCH = 9;

  private static final int LAYOUT_ACTIVITYHISTORYDETAILS = 10;

  private static final int LAYOUT_ACTIVITYHISTORYRECORD = 11;

  private static final int LAYOUT_ACTIVITYHISTORYRECORDIMGGENERATEPIC = 12;

  private static final int LAYOUT_ACTIVITYHISTORYRECORDPICCOMPREHEND = 13;

  private static final int LAYOUT_ACTIVITYHISTORYRECORDTEXTGENERATEPIC = 14;

  private static final int LAYOUT_ACTIVITYIMAGEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYIMAGEGENERATEPIC = 16;

  private static final int LAYOUT_ACTIVITYINSTRUCT = 17;

  private static final int LAYOUT_ACTIVITYLOGINDAOHANG19 = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMINEMAIN = 20;

  private static final int LAYOUT_ACTIVITYPASSWORDHELP = 21;

  private static final int LAYOUT_ACTIVITYPAY = 22;

  private static final int LAYOUT_ACTIVITYPICCOMPREHEND = 23;

  private static final int LAYOUT_ACTIVITYPRIVACY = 24;

  private static final int LAYOUT_ACTIVITYREGISTERDAOHANG19 = 25;

  private static final int LAYOUT_ACTIVITYREGISTERSMS = 26;

  private static final int LAYOUT_ACTIVITYREPORT = 27;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 28;

  private static final int LAYOUT_ACTIVITYRESULTTEXTGENERATEPIC = 29;

  private static final int LAYOUT_ACTIVITYSEARCH = 30;

  private static final int LAYOUT_ACTIVITYSETTING = 31;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 32;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 33;

  private static final int LAYOUT_ACTIVITYTEXTGENERATEPIC = 34;

  private static final int LAYOUT_ACTIVITYTHESIS = 35;

  private static final int LAYOUT_ACTIVITYWEB = 36;

  private static final int LAYOUT_ACTIVITYYXMT = 37;

  private static final int LAYOUT_ACTIVITYZCWA = 38;

  private static final int LAYOUT_ACTIVITYZCWA222222 = 39;

  private static final int LAYOUT_FRAGMENTCREATION = 40;

  private static final int LAYOUT_FRAGMENTMAIN = 41;

  private static final int LAYOUT_FRAGMENTMINE = 42;

  /**
   * The highest index, 43, equals the number of layouts and the initial capacity of both lookup
   * tables. A new layout would take 44 and would need an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
   * switch case and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_FRAGMENTNOTIFY = 43;

  // Maps layout resource ids to the local indices used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // Each put pairs a resource id with its local index. For example, R.layout.activity_main is
    // stored with 19, so getDataBinder later reaches the LAYOUT_ACTIVITYMAIN case for that layout
    // id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_ai, LAYOUT_ACTIVITYCHATAI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_composition, LAYOUT_ACTIVITYCOMPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_chat, LAYOUT_ACTIVITYCREATECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation, LAYOUT_ACTIVITYCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_creation_result, LAYOUT_ACTIVITYCREATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hdch, LAYOUT_ACTIVITYHDCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_details, LAYOUT_ACTIVITYHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record, LAYOUT_ACTIVITYHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record_img_generate_pic, LAYOUT_ACTIVITYHISTORYRECORDIMGGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record_pic_comprehend, LAYOUT_ACTIVITYHISTORYRECORDPICCOMPREHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_record_text_generate_pic, LAYOUT_ACTIVITYHISTORYRECORDTEXTGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_details, LAYOUT_ACTIVITYIMAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_generate_pic, LAYOUT_ACTIVITYIMAGEGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instruct, LAYOUT_ACTIVITYINSTRUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_daohang19, LAYOUT_ACTIVITYLOGINDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_main, LAYOUT_ACTIVITYMINEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_word_help, LAYOUT_ACTIVITYPASSWORDHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_comprehend, LAYOUT_ACTIVITYPICCOMPREHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_daohang19, LAYOUT_ACTIVITYREGISTERDAOHANG19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_sms, LAYOUT_ACTIVITYREGISTERSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pass_word, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_text_generate_pic, LAYOUT_ACTIVITYRESULTTEXTGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_generate_pic, LAYOUT_ACTIVITYTEXTGENERATEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thesis, LAYOUT_ACTIVITYTHESIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_yxmt, LAYOUT_ACTIVITYYXMT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zcwa, LAYOUT_ACTIVITYZCWA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zcwa222222, LAYOUT_ACTIVITYZCWA222222);
    // Fragment layouts follow the activity layouts with indices 40 to 43. The table treats them
    // exactly like activity layouts, keyed only by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creation, LAYOUT_FRAGMENTCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notify, LAYOUT_FRAGMENTNOTIFY);
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId to a local
   * index, requires the root view to carry a tag, and constructs the binding class for that index
   * only if the tag names the same layout. It returns null when layoutId is not one of the 43
   * layouts. When the layout is known but the view is untagged or tagged for another layout, it
   * throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 from SparseIntArray.get, so the whole body is skipped and null
    // is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This is positive only for the 43 registered layouts, because every value stored in the table
    // lies between 1 and 43.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. An untagged view passed
      // with an unrelated layout id therefore gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag no case could match, so a RuntimeException is thrown before the switch.
        // Its message differs from the per-layout IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, calling equals on the literal. This
      // works for a tag of any type, and a non-String tag simply fails the match and throws. For
      // example, R.layout.activity_main gives 19, and the tag "layout/activity_main_0" returns an
      // ActivityMainBindingImpl. The tag "layout/activity_main_1" throws IllegalArgumentException
      // with that tag in the message.
      switch(localizedLayoutId) {
        // Each binding is built from the component and the tagged root view passed in. A new
        // binding object is created on every call, and none is cached.
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // The message names the expected layout and the received tag, so a mismatch between the
          // layout id and the view's tag shows both sides.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATAI: {
          if ("layout/activity_chat_ai_0".equals(tag)) {
            return new ActivityChatAiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_ai is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPOSITION: {
          if ("layout/activity_composition_0".equals(tag)) {
            return new ActivityCompositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_composition is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHAT: {
          if ("layout/activity_create_chat_0".equals(tag)) {
            return new ActivityCreateChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATION: {
          if ("layout/activity_creation_0".equals(tag)) {
            return new ActivityCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATIONRESULT: {
          if ("layout/activity_creation_result_0".equals(tag)) {
            return new ActivityCreationResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_creation_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHDCH: {
          if ("layout/activity_hdch_0".equals(tag)) {
            return new ActivityHdchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hdch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAILS: {
          if ("layout/activity_history_details_0".equals(tag)) {
            return new ActivityHistoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORD: {
          if ("layout/activity_history_record_0".equals(tag)) {
            return new ActivityHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record is invalid. Received: " + tag);
        }
        // The three history_record layouts with suffixes have their own indices, 12 to 14, and
        // their own exact tags. A tag for one is rejected by the others even though the names
        // share a prefix, because equals compares whole strings.
        case  LAYOUT_ACTIVITYHISTORYRECORDIMGGENERATEPIC: {
          if ("layout/activity_history_record_img_generate_pic_0".equals(tag)) {
            return new ActivityHistoryRecordImgGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record_img_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORDPICCOMPREHEND: {
          if ("layout/activity_history_record_pic_comprehend_0".equals(tag)) {
            return new ActivityHistoryRecordPicComprehendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record_pic_comprehend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYRECORDTEXTGENERATEPIC: {
          if ("layout/activity_history_record_text_generate_pic_0".equals(tag)) {
            return new ActivityHistoryRecordTextGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_record_text_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAILS: {
          if ("layout/activity_image_details_0".equals(tag)) {
            return new ActivityImageDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEGENERATEPIC: {
          if ("layout/activity_image_generate_pic_0".equals(tag)) {
            return new ActivityImageGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSTRUCT: {
          if ("layout/activity_instruct_0".equals(tag)) {
            return new ActivityInstructBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_instruct is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDAOHANG19: {
          if ("layout/activity_login_daohang19_0".equals(tag)) {
            return new ActivityLoginDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_daohang19 is invalid. Received: " + tag);
        }
        // activity_main and activity_mine_main are separate entries, 19 and 20, whose tags differ
        // in the middle of the string. Each case accepts only its own tag.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEMAIN: {
          if ("layout/activity_mine_main_0".equals(tag)) {
            return new ActivityMineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDHELP: {
          if ("layout/activity_pass_word_help_0".equals(tag)) {
            return new ActivityPassWordHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_word_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICCOMPREHEND: {
          if ("layout/activity_pic_comprehend_0".equals(tag)) {
            return new ActivityPicComprehendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pic_comprehend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERDAOHANG19: {
          if ("layout/activity_register_daohang19_0".equals(tag)) {
            return new ActivityRegisterDaohang19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_daohang19 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTERSMS: {
          if ("layout/activity_register_sms_0".equals(tag)) {
            return new ActivityRegisterSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_pass_word_0".equals(tag)) {
            return new ActivityResetPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTTEXTGENERATEPIC: {
          if ("layout/activity_result_text_generate_pic_0".equals(tag)) {
            return new ActivityResultTextGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_text_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTGENERATEPIC: {
          if ("layout/activity_text_generate_pic_0".equals(tag)) {
            return new ActivityTextGeneratePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_generate_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHESIS: {
          if ("layout/activity_thesis_0".equals(tag)) {
            return new ActivityThesisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thesis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYXMT: {
          if ("layout/activity_yxmt_0".equals(tag)) {
            return new ActivityYxmtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_yxmt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZCWA: {
          if ("layout/activity_zcwa_0".equals(tag)) {
            return new ActivityZcwaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zcwa is invalid. Received: " + tag);
        }
        // activity_zcwa222222 is a layout separate from activity_zcwa, with its own index 39 and
        // its own tag. The two strings differ only by the trailing digits, and equals tells them
        // apart.
        case  LAYOUT_ACTIVITYZCWA222222: {
          if ("layout/activity_zcwa222222_0".equals(tag)) {
            return new ActivityZcwa222222BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zcwa222222 is invalid. Received: " + tag);
        }
        // Fragment layouts are bound the same way as activity layouts. The tag check and the
        // constructor arguments are the same.
        case  LAYOUT_FRAGMENTCREATION: {
          if ("layout/fragment_creation_0".equals(tag)) {
            return new FragmentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFY: {
          if ("layout/fragment_notify_0".equals(tag)) {
            return new FragmentNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notify is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the indices 1
    // to 43 has a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout with several root views. A null or empty array returns null at once. For
   * a known layout the first view must carry a tag, or a RuntimeException is thrown. No per-layout
   * cases follow the check, so whenever no exception is thrown the result is null for every
   * layoutId.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
        return null;
    }
    // Same translation as in the single-view method. A layout id not in the table skips the tag
    // check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Uses the same message as the single-view method, so the message alone does not show
        // which method threw.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag check in getDataBinder: it maps a tag string such as
   * "layout/fragment_main_0" to R.layout.fragment_main. A null tag and an unknown tag both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without consulting the table. The lookup would find nothing anyway,
    // since no null key is stored.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key. The null check before unboxing avoids a
    // NullPointerException and turns the miss into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, named "_all", is registered. SparseArray.get returns null for any other id, and
    // that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Creates a new list and new mapper instances on every call. The list holds two entries in this
   * order: the androidx base adapters mapper, then the mapper from the com.chad.library package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from data-binding ids to their names, read by convertBrIdToString. Its capacity
   * of 1 matches its single entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Static table from root-view tag strings to layout resource ids, read by getLayoutId. Its keys
   * must be the same strings that getDataBinder compares against; otherwise a tag could resolve
   * here and still be rejected there.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Each key is the tag string that getDataBinder expects. Each value is the R.layout id that
      // is also a key of INTERNAL_LAYOUT_ID_LOOKUP. For example,
      // getLayoutId("layout/activity_about_me_0") returns R.layout.activity_about_me, which
      // getDataBinder maps to index 1.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_chat_ai_0", R.layout.activity_chat_ai);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_composition_0", R.layout.activity_composition);
      sKeys.put("layout/activity_create_chat_0", R.layout.activity_create_chat);
      sKeys.put("layout/activity_creation_0", R.layout.activity_creation);
      sKeys.put("layout/activity_creation_result_0", R.layout.activity_creation_result);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_hdch_0", R.layout.activity_hdch);
      sKeys.put("layout/activity_history_details_0", R.layout.activity_history_details);
      sKeys.put("layout/activity_history_record_0", R.layout.activity_history_record);
      sKeys.put("layout/activity_history_record_img_generate_pic_0", R.layout.activity_history_record_img_generate_pic);
      sKeys.put("layout/activity_history_record_pic_comprehend_0", R.layout.activity_history_record_pic_comprehend);
      sKeys.put("layout/activity_history_record_text_generate_pic_0", R.layout.activity_history_record_text_generate_pic);
      sKeys.put("layout/activity_image_details_0", R.layout.activity_image_details);
      sKeys.put("layout/activity_image_generate_pic_0", R.layout.activity_image_generate_pic);
      sKeys.put("layout/activity_instruct_0", R.layout.activity_instruct);
      sKeys.put("layout/activity_login_daohang19_0", R.layout.activity_login_daohang19);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_main_0", R.layout.activity_mine_main);
      sKeys.put("layout/activity_pass_word_help_0", R.layout.activity_pass_word_help);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_pic_comprehend_0", R.layout.activity_pic_comprehend);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_register_daohang19_0", R.layout.activity_register_daohang19);
      sKeys.put("layout/activity_register_sms_0", R.layout.activity_register_sms);
      sKeys.put("layout/activity_report_0", R.layout.activity_report);
      sKeys.put("layout/activity_reset_pass_word_0", R.layout.activity_reset_pass_word);
      sKeys.put("layout/activity_result_text_generate_pic_0", R.layout.activity_result_text_generate_pic);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_text_generate_pic_0", R.layout.activity_text_generate_pic);
      sKeys.put("layout/activity_thesis_0", R.layout.activity_thesis);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_yxmt_0", R.layout.activity_yxmt);
      sKeys.put("layout/activity_zcwa_0", R.layout.activity_zcwa);
      // As in getDataBinder, the zcwa222222 key is distinct from the zcwa key above it, so each
      // tag resolves to its own layout.
      sKeys.put("layout/activity_zcwa222222_0", R.layout.activity_zcwa222222);
      sKeys.put("layout/fragment_creation_0", R.layout.fragment_creation);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      // Last of the 43 entries, which matches the initial size given to the HashMap. That size
      // only affects when the map resizes; more entries can still be added.
      sKeys.put("layout/fragment_notify_0", R.layout.fragment_notify);
    }
  }
}
