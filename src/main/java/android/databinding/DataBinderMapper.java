/*
 * Resolves three lookups for Android data binding: a layout tag string to a layout id, a layout id
 * plus a root view to a generated binding object, and a numeric binding id to a property name.
 * getLayoutId returns ids from the same R.layout set that getDataBinder switches on, so a tag can
 * be turned into an id and then into a binding. An unrecognised tag yields 0, which no binder case
 * matches, so the chain ends in null. Property names live in a nested table built on first use. No
 * method reads or writes instance state, so each result depends only on the arguments and the
 * static tables.
 */
package android.databinding;

import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.AboutUsBinding;
import cn.lantatix.databinding.GuideBinding;
import cn.lantatix.databinding.InformBinding;
import cn.lantatix.databinding.JobRatingBinding;
import cn.lantatix.databinding.ActivityLoginBinding;
import cn.lantatix.databinding.ActivityMainEmployerBinding;
import cn.lantatix.databinding.ActivityMainTechnicianBinding;
import cn.lantatix.databinding.ActivityMoreTechniciansBinding;
import cn.lantatix.databinding.ActivityOfferDetailBinding;
import cn.lantatix.databinding.ActivityPasswordEmailBinding;
import cn.lantatix.databinding.ActivityPasswordPhoneBinding;
import cn.lantatix.databinding.RecruitDetailBinding;
import cn.lantatix.databinding.RegisterBinding;
import cn.lantatix.databinding.RegisterChooseBinding;
import cn.lantatix.databinding.RegisterEmployerBinding;
import cn.lantatix.databinding.RegisterTechnicianBinding;
import cn.lantatix.databinding.ResumeBinding;
import cn.lantatix.databinding.SearchTechnicianBinding;
import cn.lantatix.databinding.SendOfferBinding;
import cn.lantatix.databinding.SettingBinding;
import cn.lantatix.databinding.SignInBinding;
import cn.lantatix.databinding.SplashBinding;
import cn.lantatix.databinding.ActivityStatusEmployerBinding;
import cn.lantatix.databinding.ActivityStatusTechnicianBinding;
import cn.lantatix.databinding.ActivityTechnicalLevelBinding;
import cn.lantatix.databinding.ActivityTechnicalTypeBinding;
import cn.lantatix.databinding.ActivityTechnicianInfoBinding;
import cn.lantatix.databinding.ActivityUserAgreementBinding;
import cn.lantatix.databinding.ActivityZoomImgBinding;
import cn.lantatix.databinding.DialogHeaderBinding;
import cn.lantatix.databinding.DialogShareBinding;
import cn.lantatix.databinding.FragmentChatBinding;
import cn.lantatix.databinding.FragmentListTechniciansBinding;
import cn.lantatix.databinding.FragmentMarketBinding;
import cn.lantatix.databinding.FragmentMyOfferBinding;
import cn.lantatix.databinding.FragmentOfferRecommendBinding;
import cn.lantatix.databinding.FragmentOrderListBinding;
import cn.lantatix.databinding.FragmentPersonalCenterBinding;
import cn.lantatix.databinding.FragmentSignInBinding;
import cn.lantatix.databinding.FragmentTechnicianSquareBinding;
import cn.lantatix.databinding.ItemAddBinding;
import cn.lantatix.databinding.ItemAttendanceBinding;
import cn.lantatix.databinding.ItemChatLeftBinding;
import cn.lantatix.databinding.ItemChatListBinding;
import cn.lantatix.databinding.ItemChatRightBinding;
import cn.lantatix.databinding.ItemContributorBinding;
import cn.lantatix.databinding.ItemDialogProjectBinding;
import cn.lantatix.databinding.ItemEditOfferHeaderBinding;
import cn.lantatix.databinding.ItemEditOfferPositionBinding;
import cn.lantatix.databinding.ItemEmployerInfoHeaderBinding;
import cn.lantatix.databinding.ItemEmptyLayoutBinding;
import cn.lantatix.databinding.ItemExperienceBinding;
import cn.lantatix.databinding.ItemFilterTypeBinding;
import cn.lantatix.databinding.ItemFilterWorkBinding;
import cn.lantatix.databinding.ItemImageLeftBinding;
import cn.lantatix.databinding.ItemImageRightBinding;
import cn.lantatix.databinding.ItemImageViewBinding;
import cn.lantatix.databinding.ItemInactiveBinding;
import cn.lantatix.databinding.ItemInformBinding;
import cn.lantatix.databinding.ItemInformNewBinding;
import cn.lantatix.databinding.ItemIssueBinding;
import cn.lantatix.databinding.ItemJobRatingBinding;
import cn.lantatix.databinding.ItemNoOfferBinding;
import cn.lantatix.databinding.ItemOfferBinding;
import cn.lantatix.databinding.ItemOfferDetailAppliedBinding;
import cn.lantatix.databinding.OfferDetailBySelfBinding;
import cn.lantatix.databinding.OfferDetailConfirmBinding;
import cn.lantatix.databinding.OfferDetailHeaderBinding;
import cn.lantatix.databinding.OfferDetailInvitedBinding;
import cn.lantatix.databinding.OfferJobBinding;
import cn.lantatix.databinding.OfferMoreTechnicianBinding;
import cn.lantatix.databinding.ItemOfferTechnicianBinding;
import cn.lantatix.databinding.ItemOrderBinding;
import cn.lantatix.databinding.ItemProjectPictureBinding;
import cn.lantatix.databinding.ItemRecommendBinding;
import cn.lantatix.databinding.ItemRecruitmentBinding;
import cn.lantatix.databinding.ItemRegisterTechTypeBinding;
import cn.lantatix.databinding.ItemRegisterTechTypeDefaultBinding;
import cn.lantatix.databinding.ResumeContentExpBinding;
import cn.lantatix.databinding.ResumeContentPicBinding;
import cn.lantatix.databinding.ResumeHeaderBinding;
import cn.lantatix.databinding.SignInItemBinding;
import cn.lantatix.databinding.SkillSelectItemBinding;
import cn.lantatix.databinding.SkillSelectDefaultBinding;
import cn.lantatix.databinding.StatusTypeItemBinding;
import cn.lantatix.databinding.ItemTechnicalLevelBinding;
import cn.lantatix.databinding.ItemTechnicalSuggestionBinding;
import cn.lantatix.databinding.ItemTechnicalTypeBinding;
import cn.lantatix.databinding.ItemTechnicianBinding;
import cn.lantatix.databinding.ItemTechnicianSkillBinding;
import cn.lantatix.databinding.ViewNumberPickerBinding;
import cn.lantatix.databinding.ViewTabBarBinding;
import cn.lantatix.databinding.ViewTitleBarBinding;
import cn.lantatix.databinding.ViewTwoTabBarBinding;
import cn.lantatix.databinding.WidgetPercentImageViewBinding;
import cn.lantatix.databinding.ActivityAddExperienceBinding;
import cn.lantatix.databinding.ActivityAddPositionBinding;
import cn.lantatix.databinding.ActivityAttendenceBinding;
import cn.lantatix.databinding.ActivityChangePasswordBinding;
import cn.lantatix.databinding.ActivityChatBinding;
import cn.lantatix.databinding.ActivityCompanyProfileBinding;
import cn.lantatix.databinding.ActivityCompleteRegisterBinding;
import cn.lantatix.databinding.ActivityConfirmBinding;
import cn.lantatix.databinding.ActivityEditAddressBinding;
import cn.lantatix.databinding.ActivityEditDescriptionBinding;
import cn.lantatix.databinding.ActivityEditDetailBinding;
import cn.lantatix.databinding.ActivityEditDutyBinding;
import cn.lantatix.databinding.ActivityEditExperienceBinding;
import cn.lantatix.databinding.ActivityEditGenderBinding;
import cn.lantatix.databinding.ActivityEditIntroductionBinding;
import cn.lantatix.databinding.ActivityEditNameBinding;
import cn.lantatix.databinding.ActivityEditNameEmployerBinding;
import cn.lantatix.databinding.ActivityEditOfferBinding;
import cn.lantatix.databinding.EditProjectNameBinding;
import cn.lantatix.databinding.EmployerHomeBinding;
import cn.lantatix.databinding.EmployerInfoBinding;
import cn.lantatix.databinding.EmployerNotificationBinding;
import cn.lantatix.databinding.EvaluateBinding;
import cn.lantatix.databinding.FilterBinding;
import cn.lantatix.databinding.ForgetPasswordBinding;

import io.galvafen.library.databinding.ActivityBottomTabBinding;
import io.galvafen.library.databinding.ActivityDrawerBinding;
import io.galvafen.library.databinding.ActivityTabBinding;
import io.galvafen.library.databinding.FragmentListBinding;
import io.galvafen.library.databinding.IncludeLoadingBinding;

/**
 * Maps layout resource ids and layout tags to binding classes, and binding ids to property names.
 * It covers layouts bound by cn.lantatix and by io.galvafen.library. Any layout added, renamed or
 * removed must change getDataBinder and getLayoutId together. Otherwise a tag resolves to an id
 * that no case binds, or a case is never reached through a tag.
 */
class DataBinderMapper {
  /**
   * As a static final int set to a literal, this is a compile-time constant. Java inlines it into
   * any class that refers to it, so a changed value only reaches those classes when they are
   * recompiled.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * The class declares no instance fields, so every instance gives the same results and needs no
   * setup before its methods are called.
   */
  public DataBinderMapper() {
  }
  /**
   * Finds the case whose label equals layoutId and passes the view and the component, unchanged,
   * to that binding class's static bind; whatever bind returns is returned as is. Most binding
   * class names cannot be derived mechanically from the layout name, so check the matching case
   * rather than guessing a class. Any id without a case falls through the switch to the trailing
   * null. This includes 0, the value getLayoutId gives for an unknown tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java requires every case label to be a compile-time constant and forbids duplicates, so each
    // R.layout field used here must be a constant int and no two can share a value. Case order has
    // no effect on which branch runs.
    switch(layoutId) {
        // The binding class drops the layout's "activity" prefix here, unlike the next few cases.
        // A new activity layout's binding class has to be checked rather than assumed.
        case R.layout.activity_about_us:
          return AboutUsBinding.bind(view, bindingComponent);
        case R.layout.activity_add_experience:
          return ActivityAddExperienceBinding.bind(view, bindingComponent);
        case R.layout.activity_add_position:
          return ActivityAddPositionBinding.bind(view, bindingComponent);
        // This class keeps the layout's own spelling, "Attendence". The item layout further down
        // maps to a class spelled "Attendance", so the two spellings must not be mixed up when
        // editing either case.
        case R.layout.activity_attendence:
          return ActivityAttendenceBinding.bind(view, bindingComponent);
        // This layout is keyed by cn.lantatix's R.layout but bound by an io.galvafen.library
        // binding class. The same holds for activity_drawer, activity_tab, fragment_list and
        // include_loading.
        case R.layout.activity_bottom_tab:
          return ActivityBottomTabBinding.bind(view, bindingComponent);
        case R.layout.activity_change_password:
          return ActivityChangePasswordBinding.bind(view, bindingComponent);
        case R.layout.activity_chat:
          return ActivityChatBinding.bind(view, bindingComponent);
        case R.layout.activity_company_profile:
          return ActivityCompanyProfileBinding.bind(view, bindingComponent);
        case R.layout.activity_complete_register:
          return ActivityCompleteRegisterBinding.bind(view, bindingComponent);
        case R.layout.activity_confirm:
          return ActivityConfirmBinding.bind(view, bindingComponent);
        case R.layout.activity_drawer:
          return ActivityDrawerBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_address:
          return ActivityEditAddressBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_description:
          return ActivityEditDescriptionBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_detail:
          return ActivityEditDetailBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_duty:
          return ActivityEditDutyBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_experience:
          return ActivityEditExperienceBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_gender:
          return ActivityEditGenderBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_introduction:
          return ActivityEditIntroductionBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_name:
          return ActivityEditNameBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_name_employer:
          return ActivityEditNameEmployerBinding.bind(view, bindingComponent);
        case R.layout.activity_edit_offer:
          return ActivityEditOfferBinding.bind(view, bindingComponent);
        // The layout name is activity_edit_project_name, but the class is EditProjectNameBinding.
        // It lacks the "Activity" prefix that the neighbouring ActivityEdit* classes carry.
        case R.layout.activity_edit_project_name:
          return EditProjectNameBinding.bind(view, bindingComponent);
        // From here through activity_guide, activity_inform and activity_job_rating, the binding
        // classes drop the "Activity" prefix. For example, activity_employer_home binds through
        // EmployerHomeBinding, not ActivityEmployerHomeBinding.
        case R.layout.activity_employer_home:
          return EmployerHomeBinding.bind(view, bindingComponent);
        case R.layout.activity_employer_info:
          return EmployerInfoBinding.bind(view, bindingComponent);
        case R.layout.activity_employer_notification:
          return EmployerNotificationBinding.bind(view, bindingComponent);
        case R.layout.activity_evaluate:
          return EvaluateBinding.bind(view, bindingComponent);
        case R.layout.activity_filter:
          return FilterBinding.bind(view, bindingComponent);
        case R.layout.activity_forget_password:
          return ForgetPasswordBinding.bind(view, bindingComponent);
        case R.layout.activity_guide:
          return GuideBinding.bind(view, bindingComponent);
        // InformBinding serves only activity_inform. The item_inform and item_inform_new layouts
        // further down each bind through their own ItemInform* class.
        case R.layout.activity_inform:
          return InformBinding.bind(view, bindingComponent);
        case R.layout.activity_job_rating:
          return JobRatingBinding.bind(view, bindingComponent);
        case R.layout.activity_login:
          return ActivityLoginBinding.bind(view, bindingComponent);
        case R.layout.activity_main_employer:
          return ActivityMainEmployerBinding.bind(view, bindingComponent);
        case R.layout.activity_main_technician:
          return ActivityMainTechnicianBinding.bind(view, bindingComponent);
        case R.layout.activity_more_technicians:
          return ActivityMoreTechniciansBinding.bind(view, bindingComponent);
        case R.layout.activity_offer_detail:
          return ActivityOfferDetailBinding.bind(view, bindingComponent);
        case R.layout.activity_password_email:
          return ActivityPasswordEmailBinding.bind(view, bindingComponent);
        case R.layout.activity_password_phone:
          return ActivityPasswordPhoneBinding.bind(view, bindingComponent);
        // Another run of prefix-less classes starts here: RecruitDetail, Register, RegisterChoose,
        // RegisterEmployer, RegisterTechnician, Resume, SearchTechnician, SendOffer, Setting,
        // SignIn and Splash. Prefixed Activity* names resume at activity_status_employer.
        case R.layout.activity_recruit_detail:
          return RecruitDetailBinding.bind(view, bindingComponent);
        case R.layout.activity_register:
          return RegisterBinding.bind(view, bindingComponent);
        case R.layout.activity_register_choose:
          return RegisterChooseBinding.bind(view, bindingComponent);
        case R.layout.activity_register_employer:
          return RegisterEmployerBinding.bind(view, bindingComponent);
        case R.layout.activity_register_technician:
          return RegisterTechnicianBinding.bind(view, bindingComponent);
        case R.layout.activity_resume:
          return ResumeBinding.bind(view, bindingComponent);
        case R.layout.activity_search_technician:
          return SearchTechnicianBinding.bind(view, bindingComponent);
        case R.layout.activity_send_offer:
          return SendOfferBinding.bind(view, bindingComponent);
        case R.layout.activity_setting:
          return SettingBinding.bind(view, bindingComponent);
        // Three different layouts carry "sign_in": activity_sign_in binds through SignInBinding
        // here, fragment_sign_in through FragmentSignInBinding and item_sign_in through
        // SignInItemBinding. Swapping any two would hand a view to a class generated for another
        // layout.
        case R.layout.activity_sign_in:
          return SignInBinding.bind(view, bindingComponent);
        case R.layout.activity_splash:
          return SplashBinding.bind(view, bindingComponent);
        case R.layout.activity_status_employer:
          return ActivityStatusEmployerBinding.bind(view, bindingComponent);
        case R.layout.activity_status_technician:
          return ActivityStatusTechnicianBinding.bind(view, bindingComponent);
        case R.layout.activity_tab:
          return ActivityTabBinding.bind(view, bindingComponent);
        case R.layout.activity_technical_level:
          return ActivityTechnicalLevelBinding.bind(view, bindingComponent);
        case R.layout.activity_technical_type:
          return ActivityTechnicalTypeBinding.bind(view, bindingComponent);
        case R.layout.activity_technician_info:
          return ActivityTechnicianInfoBinding.bind(view, bindingComponent);
        case R.layout.activity_user_agreement:
          return ActivityUserAgreementBinding.bind(view, bindingComponent);
        case R.layout.activity_zoom_img:
          return ActivityZoomImgBinding.bind(view, bindingComponent);
        case R.layout.dialog_header:
          return DialogHeaderBinding.bind(view, bindingComponent);
        case R.layout.dialog_share:
          return DialogShareBinding.bind(view, bindingComponent);
        case R.layout.fragment_chat:
          return FragmentChatBinding.bind(view, bindingComponent);
        case R.layout.fragment_list:
          return FragmentListBinding.bind(view, bindingComponent);
        // Unlike fragment_list just above, this binding class is imported from cn.lantatix. Cases
        // match whole ids, so a shared name prefix neither implies the same package nor causes one
        // case to catch the other.
        case R.layout.fragment_list_technicians:
          return FragmentListTechniciansBinding.bind(view, bindingComponent);
        case R.layout.fragment_market:
          return FragmentMarketBinding.bind(view, bindingComponent);
        case R.layout.fragment_my_offer:
          return FragmentMyOfferBinding.bind(view, bindingComponent);
        case R.layout.fragment_offer_recommend:
          return FragmentOfferRecommendBinding.bind(view, bindingComponent);
        case R.layout.fragment_order_list:
          return FragmentOrderListBinding.bind(view, bindingComponent);
        case R.layout.fragment_personal_center:
          return FragmentPersonalCenterBinding.bind(view, bindingComponent);
        case R.layout.fragment_sign_in:
          return FragmentSignInBinding.bind(view, bindingComponent);
        case R.layout.fragment_technician_square:
          return FragmentTechnicianSquareBinding.bind(view, bindingComponent);
        case R.layout.include_loading:
          return IncludeLoadingBinding.bind(view, bindingComponent);
        case R.layout.item_add:
          return ItemAddBinding.bind(view, bindingComponent);
        // The layout id is spelled item_attendence, while the class is ItemAttendanceBinding. The
        // tag case in getLayoutId uses the layout spelling, "layout/item_attendence_0", so a
        // search by one spelling misses the other.
        case R.layout.item_attendence:
          return ItemAttendanceBinding.bind(view, bindingComponent);
        case R.layout.item_chat_left:
          return ItemChatLeftBinding.bind(view, bindingComponent);
        case R.layout.item_chat_list:
          return ItemChatListBinding.bind(view, bindingComponent);
        case R.layout.item_chat_right:
          return ItemChatRightBinding.bind(view, bindingComponent);
        case R.layout.item_contributor:
          return ItemContributorBinding.bind(view, bindingComponent);
        case R.layout.item_dialog_project:
          return ItemDialogProjectBinding.bind(view, bindingComponent);
        case R.layout.item_edit_offer_header:
          return ItemEditOfferHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_edit_offer_position:
          return ItemEditOfferPositionBinding.bind(view, bindingComponent);
        case R.layout.item_employer_info_header:
          return ItemEmployerInfoHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_empty_layout:
          return ItemEmptyLayoutBinding.bind(view, bindingComponent);
        case R.layout.item_experience:
          return ItemExperienceBinding.bind(view, bindingComponent);
        case R.layout.item_filter_type:
          return ItemFilterTypeBinding.bind(view, bindingComponent);
        case R.layout.item_filter_work:
          return ItemFilterWorkBinding.bind(view, bindingComponent);
        case R.layout.item_image_left:
          return ItemImageLeftBinding.bind(view, bindingComponent);
        case R.layout.item_image_right:
          return ItemImageRightBinding.bind(view, bindingComponent);
        case R.layout.item_image_view:
          return ItemImageViewBinding.bind(view, bindingComponent);
        case R.layout.item_inactive:
          return ItemInactiveBinding.bind(view, bindingComponent);
        case R.layout.item_inform:
          return ItemInformBinding.bind(view, bindingComponent);
        case R.layout.item_inform_new:
          return ItemInformNewBinding.bind(view, bindingComponent);
        case R.layout.item_issue:
          return ItemIssueBinding.bind(view, bindingComponent);
        case R.layout.item_job_rating:
          return ItemJobRatingBinding.bind(view, bindingComponent);
        case R.layout.item_no_offer:
          return ItemNoOfferBinding.bind(view, bindingComponent);
        case R.layout.item_offer:
          return ItemOfferBinding.bind(view, bindingComponent);
        // This offer-detail item keeps the "Item" prefix in its class name. The four
        // item_offer_detail_* layouts that follow do not.
        case R.layout.item_offer_detail_applied:
          return ItemOfferDetailAppliedBinding.bind(view, bindingComponent);
        // From here, item_offer_detail_by_self, _confirm, _header and _invited, along with
        // item_offer_job and item_offer_more_technician, bind through Offer* classes without
        // "Item". item_offer_technician returns to the ItemOfferTechnicianBinding form.
        case R.layout.item_offer_detail_by_self:
          return OfferDetailBySelfBinding.bind(view, bindingComponent);
        case R.layout.item_offer_detail_confirm:
          return OfferDetailConfirmBinding.bind(view, bindingComponent);
        case R.layout.item_offer_detail_header:
          return OfferDetailHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_offer_detail_invited:
          return OfferDetailInvitedBinding.bind(view, bindingComponent);
        case R.layout.item_offer_job:
          return OfferJobBinding.bind(view, bindingComponent);
        case R.layout.item_offer_more_technician:
          return OfferMoreTechnicianBinding.bind(view, bindingComponent);
        case R.layout.item_offer_technician:
          return ItemOfferTechnicianBinding.bind(view, bindingComponent);
        case R.layout.item_order:
          return ItemOrderBinding.bind(view, bindingComponent);
        case R.layout.item_project_picture:
          return ItemProjectPictureBinding.bind(view, bindingComponent);
        case R.layout.item_recommend:
          return ItemRecommendBinding.bind(view, bindingComponent);
        case R.layout.item_recruitment:
          return ItemRecruitmentBinding.bind(view, bindingComponent);
        case R.layout.item_register_tech_type:
          return ItemRegisterTechTypeBinding.bind(view, bindingComponent);
        case R.layout.item_register_tech_type_default:
          return ItemRegisterTechTypeDefaultBinding.bind(view, bindingComponent);
        // The three item_resume_* layouts bind through Resume* classes without "Item". These are
        // separate from ResumeBinding, which serves activity_resume.
        case R.layout.item_resume_content_exp:
          return ResumeContentExpBinding.bind(view, bindingComponent);
        case R.layout.item_resume_content_pic:
          return ResumeContentPicBinding.bind(view, bindingComponent);
        case R.layout.item_resume_header:
          return ResumeHeaderBinding.bind(view, bindingComponent);
        case R.layout.item_sign_in:
          return SignInItemBinding.bind(view, bindingComponent);
        // item_skill_select and item_skill_select_default map to SkillSelectItemBinding and
        // SkillSelectDefaultBinding. Here "Item" moves to the end of the first class name and is
        // absent from the second.
        case R.layout.item_skill_select:
          return SkillSelectItemBinding.bind(view, bindingComponent);
        case R.layout.item_skill_select_default:
          return SkillSelectDefaultBinding.bind(view, bindingComponent);
        // As with item_sign_in, "Item" sits at the end of this class name: StatusTypeItemBinding.
        case R.layout.item_status_type:
          return StatusTypeItemBinding.bind(view, bindingComponent);
        case R.layout.item_technical_level:
          return ItemTechnicalLevelBinding.bind(view, bindingComponent);
        case R.layout.item_technical_suggestion:
          return ItemTechnicalSuggestionBinding.bind(view, bindingComponent);
        case R.layout.item_technical_type:
          return ItemTechnicalTypeBinding.bind(view, bindingComponent);
        case R.layout.item_technician:
          return ItemTechnicianBinding.bind(view, bindingComponent);
        case R.layout.item_technician_skill:
          return ItemTechnicianSkillBinding.bind(view, bindingComponent);
        case R.layout.view_number_picker:
          return ViewNumberPickerBinding.bind(view, bindingComponent);
        case R.layout.view_tab_bar:
          return ViewTabBarBinding.bind(view, bindingComponent);
        case R.layout.view_title_bar:
          return ViewTitleBarBinding.bind(view, bindingComponent);
        case R.layout.view_two_tab_bar:
          return ViewTwoTabBarBinding.bind(view, bindingComponent);
        case R.layout.widget_percent_image_view:
          return WidgetPercentImageViewBinding.bind(view, bindingComponent);
    }
    // Reached only when no case label equals layoutId. Android never assigns 0 as a resource id,
    // so the 0 that getLayoutId gives for an unknown tag always lands here.
    return null;
  }
  /**
   * This overload, for layouts whose root is an array of views, ignores all three arguments. It
   * returns null for every layoutId, including ids the single-view overload above binds.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Turns a layout tag into an R.layout id by exact string match. Each recognised tag has the form
   * "layout/" + layout name + "_0". For example, "layout/item_add_0" returns R.layout.item_add,
   * while "layout/item_add_1", "item_add_0" or "Layout/item_add_0" all return 0. A caller must
   * treat 0 as "not found".
   */
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, because the switch calls hashCode on
    // the value. This guard returns 0 first, so a view with no tag gives the same answer as an
    // unknown tag.
    if (tag == null) {
      // Same sentinel as the fall-through at the end: 0 is never a valid resource id.
      return 0;
    }
    // Matching is case-sensitive and whole-string. Duplicate labels would not compile, so a tag
    // matches at most one case, and the unsorted label order has no effect on the result.
    switch(tag) {
      // Each pair pairs a tag with the R.layout field of the same name, without the "layout/"
      // prefix and the "_0" suffix. A new layout needs a matching pair here as well as a case in
      // getDataBinder.
      case "layout/item_image_right_0":
        return R.layout.item_image_right;
      case "layout/activity_edit_introduction_0":
        return R.layout.activity_edit_introduction;
      case "layout/activity_password_email_0":
        return R.layout.activity_password_email;
      case "layout/item_technical_level_0":
        return R.layout.item_technical_level;
      case "layout/activity_more_technicians_0":
        return R.layout.activity_more_technicians;
      case "layout/fragment_my_offer_0":
        return R.layout.fragment_my_offer;
      case "layout/item_issue_0":
        return R.layout.item_issue;
      case "layout/activity_sign_in_0":
        return R.layout.activity_sign_in;
      case "layout/item_edit_offer_header_0":
        return R.layout.item_edit_offer_header;
      case "layout/activity_change_password_0":
        return R.layout.activity_change_password;
      case "layout/activity_edit_offer_0":
        return R.layout.activity_edit_offer;
      // The tag keeps the layout's "attendence" spelling, and the id it returns is bound by
      // ItemAttendanceBinding in getDataBinder.
      case "layout/item_attendence_0":
        return R.layout.item_attendence;
      case "layout/activity_tab_0":
        return R.layout.activity_tab;
      case "layout/activity_edit_experience_0":
        return R.layout.activity_edit_experience;
      case "layout/activity_drawer_0":
        return R.layout.activity_drawer;
      case "layout/item_recommend_0":
        return R.layout.item_recommend;
      case "layout/activity_filter_0":
        return R.layout.activity_filter;
      case "layout/item_offer_technician_0":
        return R.layout.item_offer_technician;
      case "layout/activity_edit_name_employer_0":
        return R.layout.activity_edit_name_employer;
      case "layout/activity_company_profile_0":
        return R.layout.activity_company_profile;
      case "layout/activity_setting_0":
        return R.layout.activity_setting;
      case "layout/activity_status_technician_0":
        return R.layout.activity_status_technician;
      case "layout/item_offer_0":
        return R.layout.item_offer;
      case "layout/fragment_chat_0":
        return R.layout.fragment_chat;
      case "layout/view_two_tab_bar_0":
        return R.layout.view_two_tab_bar;
      case "layout/activity_status_employer_0":
        return R.layout.activity_status_employer;
      case "layout/item_skill_select_default_0":
        return R.layout.item_skill_select_default;
      case "layout/item_project_picture_0":
        return R.layout.item_project_picture;
      case "layout/item_chat_left_0":
        return R.layout.item_chat_left;
      case "layout/item_chat_list_0":
        return R.layout.item_chat_list;
      case "layout/activity_resume_0":
        return R.layout.activity_resume;
      case "layout/activity_add_position_0":
        return R.layout.activity_add_position;
      case "layout/item_dialog_project_0":
        return R.layout.item_dialog_project;
      case "layout/activity_password_phone_0":
        return R.layout.activity_password_phone;
      case "layout/activity_technician_info_0":
        return R.layout.activity_technician_info;
      // Matched in full, so "layout/fragment_list_technicians_0" never stops here. It reaches its
      // own case further down and yields a different id, bound by a class from a different
      // package.
      case "layout/fragment_list_0":
        return R.layout.fragment_list;
      case "layout/item_order_0":
        return R.layout.item_order;
      case "layout/item_technician_skill_0":
        return R.layout.item_technician_skill;
      case "layout/activity_zoom_img_0":
        return R.layout.activity_zoom_img;
      case "layout/activity_inform_0":
        return R.layout.activity_inform;
      case "layout/item_experience_0":
        return R.layout.item_experience;
      case "layout/item_offer_detail_by_self_0":
        return R.layout.item_offer_detail_by_self;
      case "layout/activity_main_employer_0":
        return R.layout.activity_main_employer;
      case "layout/item_resume_header_0":
        return R.layout.item_resume_header;
      case "layout/activity_register_technician_0":
        return R.layout.activity_register_technician;
      case "layout/fragment_sign_in_0":
        return R.layout.fragment_sign_in;
      case "layout/item_inform_0":
        return R.layout.item_inform;
      case "layout/activity_login_0":
        return R.layout.activity_login;
      case "layout/fragment_list_technicians_0":
        return R.layout.fragment_list_technicians;
      case "layout/activity_guide_0":
        return R.layout.activity_guide;
      case "layout/dialog_header_0":
        return R.layout.dialog_header;
      case "layout/item_offer_detail_header_0":
        return R.layout.item_offer_detail_header;
      case "layout/item_status_type_0":
        return R.layout.item_status_type;
      case "layout/activity_edit_description_0":
        return R.layout.activity_edit_description;
      case "layout/item_skill_select_0":
        return R.layout.item_skill_select;
      case "layout/activity_employer_home_0":
        return R.layout.activity_employer_home;
      case "layout/item_technician_0":
        return R.layout.item_technician;
      case "layout/activity_employer_info_0":
        return R.layout.activity_employer_info;
      case "layout/fragment_personal_center_0":
        return R.layout.fragment_personal_center;
      case "layout/activity_chat_0":
        return R.layout.activity_chat;
      case "layout/activity_technical_level_0":
        return R.layout.activity_technical_level;
      case "layout/item_recruitment_0":
        return R.layout.item_recruitment;
      case "layout/item_technical_type_0":
        return R.layout.item_technical_type;
      case "layout/item_chat_right_0":
        return R.layout.item_chat_right;
      case "layout/activity_register_employer_0":
        return R.layout.activity_register_employer;
      case "layout/activity_forget_password_0":
        return R.layout.activity_forget_password;
      case "layout/activity_evaluate_0":
        return R.layout.activity_evaluate;
      case "layout/activity_send_offer_0":
        return R.layout.activity_send_offer;
      case "layout/item_register_tech_type_0":
        return R.layout.item_register_tech_type;
      case "layout/activity_employer_notification_0":
        return R.layout.activity_employer_notification;
      case "layout/activity_confirm_0":
        return R.layout.activity_confirm;
      case "layout/activity_user_agreement_0":
        return R.layout.activity_user_agreement;
      case "layout/item_sign_in_0":
        return R.layout.item_sign_in;
      case "layout/item_offer_detail_applied_0":
        return R.layout.item_offer_detail_applied;
      case "layout/item_technical_suggestion_0":
        return R.layout.item_technical_suggestion;
      case "layout/activity_recruit_detail_0":
        return R.layout.activity_recruit_detail;
      case "layout/activity_edit_address_0":
        return R.layout.activity_edit_address;
      case "layout/item_image_left_0":
        return R.layout.item_image_left;
      case "layout/fragment_order_list_0":
        return R.layout.fragment_order_list;
      case "layout/item_empty_layout_0":
        return R.layout.item_empty_layout;
      case "layout/item_offer_detail_invited_0":
        return R.layout.item_offer_detail_invited;
      case "layout/activity_complete_register_0":
        return R.layout.activity_complete_register;
      // The id returned here is bound in getDataBinder by EditProjectNameBinding. The tag follows
      // the layout name, not the class name.
      case "layout/activity_edit_project_name_0":
        return R.layout.activity_edit_project_name;
      case "layout/activity_job_rating_0":
        return R.layout.activity_job_rating;
      case "layout/activity_offer_detail_0":
        return R.layout.activity_offer_detail;
      case "layout/item_image_view_0":
        return R.layout.item_image_view;
      case "layout/activity_about_us_0":
        return R.layout.activity_about_us;
      case "layout/item_inform_new_0":
        return R.layout.item_inform_new;
      case "layout/item_offer_more_technician_0":
        return R.layout.item_offer_more_technician;
      case "layout/item_filter_type_0":
        return R.layout.item_filter_type;
      case "layout/item_no_offer_0":
        return R.layout.item_no_offer;
      case "layout/item_filter_work_0":
        return R.layout.item_filter_work;
      case "layout/activity_edit_detail_0":
        return R.layout.activity_edit_detail;
      case "layout/item_register_tech_type_default_0":
        return R.layout.item_register_tech_type_default;
      case "layout/item_add_0":
        return R.layout.item_add;
      case "layout/activity_main_technician_0":
        return R.layout.activity_main_technician;
      case "layout/item_contributor_0":
        return R.layout.item_contributor;
      case "layout/activity_add_experience_0":
        return R.layout.activity_add_experience;
      case "layout/item_inactive_0":
        return R.layout.item_inactive;
      case "layout/widget_percent_image_view_0":
        return R.layout.widget_percent_image_view;
      case "layout/item_employer_info_header_0":
        return R.layout.item_employer_info_header;
      case "layout/activity_technical_type_0":
        return R.layout.activity_technical_type;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/fragment_technician_square_0":
        return R.layout.fragment_technician_square;
      case "layout/activity_search_technician_0":
        return R.layout.activity_search_technician;
      case "layout/item_resume_content_exp_0":
        return R.layout.item_resume_content_exp;
      case "layout/view_tab_bar_0":
        return R.layout.view_tab_bar;
      case "layout/item_resume_content_pic_0":
        return R.layout.item_resume_content_pic;
      case "layout/include_loading_0":
        return R.layout.include_loading;
      case "layout/view_title_bar_0":
        return R.layout.view_title_bar;
      case "layout/view_number_picker_0":
        return R.layout.view_number_picker;
      case "layout/activity_edit_duty_0":
        return R.layout.activity_edit_duty;
      case "layout/activity_attendence_0":
        return R.layout.activity_attendence;
      case "layout/fragment_offer_recommend_0":
        return R.layout.fragment_offer_recommend;
      case "layout/item_job_rating_0":
        return R.layout.item_job_rating;
      case "layout/activity_register_choose_0":
        return R.layout.activity_register_choose;
      case "layout/item_offer_detail_confirm_0":
        return R.layout.item_offer_detail_confirm;
      // Although activity_bottom_tab binds through an io.galvafen.library class, its tag resolves
      // through cn.lantatix's R.layout like every other tag here.
      case "layout/activity_bottom_tab_0":
        return R.layout.activity_bottom_tab;
      case "layout/activity_edit_gender_0":
        return R.layout.activity_edit_gender;
      case "layout/item_offer_job_0":
        return R.layout.item_offer_job;
      case "layout/activity_edit_name_0":
        return R.layout.activity_edit_name;
      case "layout/fragment_market_0":
        return R.layout.fragment_market;
      case "layout/activity_register_0":
        return R.layout.activity_register;
      case "layout/dialog_share_0":
        return R.layout.dialog_share;
      case "layout/item_edit_offer_position_0":
        return R.layout.item_edit_offer_position;
    }
    // Reached for any non-null tag without an exact case, including an empty string or a tag with
    // a suffix other than "_0".
    return 0;
  }
  /**
   * Looks a binding id up by position in InnerBrLookup.sKeys. Valid ids run from 0 to sKeys.length
   * - 1, which is 0 to 26 for the 27 names listed. For example, 0 gives "_all", 19 gives "name"
   * and 26 gives "vh".
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked, so a negative id or one past the end returns null instead of
    // throwing ArrayIndexOutOfBoundsException. For example, -1 and 27 each return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        // Callers must treat null as "no name for this id".
        return null;
    }
    // The id is used directly as the array index, so the returned name depends only on the entry's
    // position in sKeys.
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Java initialises a nested static class on its first active use. sKeys is therefore built only
   * when convertBrIdToString first reads it, not when DataBinderMapper is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Entries are in ascending character-code order: "_all" comes first because '_' sorts before
     * lowercase letters, and "unReadCount" (22) precedes "unreadCount" (23) because 'R' sorts
     * before 'r'. The two are separate names. An entry inserted anywhere but the end moves every
     * later name to an id one higher; for example, adding "body" after "adapter" would turn 2 from
     * "builder" into "body".
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"adapter"
        ,"builder"
        ,"clickable"
        ,"content"
        ,"data"
        ,"detail"
        ,"fromMember"
        ,"handler"
        ,"isEdit"
        ,"isEditable"
        ,"isEvaluated"
        ,"isInactive"
        ,"isRead"
        ,"isStretch"
        ,"isToConfirm"
        ,"isVisible"
        ,"keyword"
        ,"lastModifyTimeStr"
        ,"name"
        ,"showPosition"
        ,"title"
        ,"unReadCount"
        ,"unreadCount"
        ,"url"
        ,"user"
        ,"vh"};
  }
}
