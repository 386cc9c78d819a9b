/*
 * Holds the server endpoint addresses the app posts to, plus a helper that turns a string into an
 * MD5 hex digest. Two base values come from JVM system properties, with built-in addresses used
 * when a property is absent. Each endpoint is that base address followed by a fixed path. Nothing
 * here sends requests: CourseAddTab, for one, creates its own instance and reads url_course_list
 * directly.
 */
package com.pririvex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ApiUrl {

   /**
    * Read from the system property pririvex.api when the instance is created, with the built-in
    * address as the default. Every url_ and user_ endpoint field below is built from this value.
    */
   public String Website_name=System.getProperty("pririvex.api", "https://api-club.example");
   /**
    * Uses the same lookup as Website_name but reads pririvex.download. It is a complete address on
    * its own and is not built from Website_name.
    */
   public String url_app_download=System.getProperty("pririvex.download", "https://speakers-club.example/public/app/com.pririvex.apk");
   public int timer_update=5000;

   /**
    * Field initializers run in declaration order when the object is constructed, so each endpoint
    * captures Website_name's value at that moment. Assigning Website_name later leaves these
    * strings unchanged. For example, with no property set, this field is the default base address
    * followed by /ApiProfile/checkonline.
    */
   public String url_time_visite=Website_name+"/ApiProfile/checkonline";
    public String url_dashboard=Website_name+"/ApiUser/dashboard";
   public String url_notification=Website_name+"/ApiUser/Notification";
    public String url_dashboard_set_token=Website_name+"/ApiUser/settoken_firebase";
    public String url_dashboard_load_suggest_role=Website_name+"/ApiRole/ReserveRole";
    public String url_learn_app=Website_name+"/ApiAboutUs/videolearn";
    public String url_profile_load_info=Website_name+"/ApiProfile/UserInfo";
    public String url_profile_update=Website_name+"/ApiProfile/ProfileUpdate";
    public String url_profile_change_password=Website_name+"/ApiProfile/ChangePassword";
    public String url_profile_change_avatar=Website_name+"/ApiProfile/UploadAvatar";
    public String user_profile_update_username=Website_name+"/ApiProfile/UpdateUsername";
    public String user_profile_load_username=Website_name+"/ApiProfile/LoadUsername";


   public String url_posts_blog=Website_name+"/posts&app=true";
    public String url_posts_video_learning=Website_name+"/videos/learning&p=1";
    public String url_posts_video_users=Website_name+"/videos/skill";


   public String url_confirm_code_mobile=Website_name+"/ApiUser/send_code_sms";
    public String url_confirm_mobile=Website_name+"/ApiUser/ConfirmCode";

   public String url_login=Website_name+"/ApiUser/Login";

   public String url_login_reg_mobile=Website_name+"/ApiUser/save_mobile";
   public String url_login_confirm_mobile=Website_name+"/ApiUser/confirm_mobile";
   public String url_login_retry_send_code=Website_name+"/ApiUser/retry_send_code_login";


   public String url_reset_password=Website_name+"/ApiUser/reset_password";
    public String url_confirm_code_reset_password=Website_name+"/ApiUser/reset_password_confrim_code";
    public String url_change_password=Website_name+"/ApiUser/change_password";


   public String url_textbook_list_file=Website_name + "/ApiTextbook/load_list_file";
   public String url_textbook_details=Website_name + "/ApiTextbook/TextbookDetails";
   public String url_textbook_category=Website_name + "/ApiTextbook/Load_Category";
   public String url_textbook_buy=Website_name + "/ApiTextbook/buy_file";
   public String url_textbook_list=Website_name+"/ApiTextbook/Listed";
   public String url_textbook_my_textbook=Website_name+"/ApiTextbook/MyTextbook";



   public String url_poll_club=Website_name + "/ApiPoll/PollClub";
   public String url_poll_mentor=Website_name + "/ApiPoll/PollMentor";


   public String url_select_path=Website_name + "/ApiPoll/Path";
   public String url_faq=Website_name + "/ApiAboutUs/AboutFaq";
   public String url_score=Website_name + "/ApiScore/UserScore";
   public String url_user_score_help=Website_name + "/ApiScore/HelpScore";



   public String url_race_score_answer=Website_name + "/ApiRaceScore/answer";
   public String url_race_score_doexam=Website_name + "/ApiRaceScore/run";
   public String url_race_score_view=Website_name + "/ApiRaceScore/view";


   public String url_about_us=Website_name + "/ApiAboutUs/AboutUs";
   public String url_add_invit=Website_name + "/ApiScore/AddInvit";

   public String url_homework_list=Website_name + "/ApiHomeWork/Listed";
   public String url_homework_file=Website_name+"/ApiHomeWork/LoadFileUser";
   public String url_homework_box=Website_name+"/ApiHomeWork/LoadFileBox";
   public String url_homework_upload_answer=Website_name+"/ApiHomeWork/UploadAnswer";
   public String url_homework_send_description=Website_name+"/ApiHomeWork/UpdateDesc";

   public String url_tickets=Website_name+"/ApiSupport/TicketList";
   public String url_ticket_comment=Website_name+"/ApiSupport/TicketComment";
   public String url_ticket_add=Website_name+"/ApiSupport/SendTicket";
   public String url_ticket_add_comment=Website_name+"/ApiSupport/SendTicketComment";
   public String url_ticket_close=Website_name+"/ApiSupport/CloseTicket";

   public String url_message=Website_name + "/ApiMessage/Listed";


   public String url_my_roles=Website_name + "/ApiRole/MyRoles";
   public String url_roles_show_score=Website_name + "/ApiRole/ShowScore";
   public String url_abs=Website_name + "/ApiRole/AbsList";
   public String url_role_files=Website_name + "/ApiRole/RoleFiles";
   public String url_timer_seen=Website_name + "/ApiRole/Timer";
   public String url_set_role=Website_name + "/ApiRole/SetRole";


   public String url_my_course_list=Website_name + "/ApiCourse/MyCourseList";
   public String url_course_list=Website_name + "/ApiCourse/CourseList";
   public String url_course_buy=Website_name + "/ApiCourse/AddToCart";
   public String url_course_pay_by_charge=Website_name + "/ApiRole/CourseBuyCharge";


   public String url_pay_list_basket=Website_name + "/ApiPay/ListBasket";
   public String url_pay_list=Website_name + "/ApiPay/PayList";
   public String url_pay_delete=Website_name + "/ApiPay/PayDelete";
   public String url_pay_order=Website_name + "/ApiPay/Pay_Order";
   public String url_pay_charge_list=Website_name + "/ApiPay/ChargeList";
   public String url_pay_set_discount=Website_name + "/ApiPay/url_pay_set_discount";
   public String url_charge_add=Website_name + "/ApiPay/Add_Charge";
   public String url_pay_basket_details=Website_name + "/ApiPay/BasketDetails";
   public String url_pay_into_basket=Website_name + "/ApiPay/Purchase";
   public String url_pay_details=Website_name + "/ApiPay/PaymentDetails";
   public String url_pay_buy_register=Website_name + "/ApiPay/register";
   public String url_pay_back_register=Website_name + "/ApiPay/registerback";




   public String user_check_version=Website_name + "/ApiUser/CheckVersion";




    public String url_courses=Website_name + "/ApiCourses/Listed";
    public String url_shop=Website_name + "/ApiShop/Listed";



/**
 * Hashes the string's bytes, encoded in the platform default charset, and returns the 16-byte
 * digest as 32 lowercase hex characters. It returns an empty string only when the MD5 algorithm is
 * unavailable, and it prints the stack trace first.
 */
public String md5(String s){
    MessageDigest digest = null;
    try {
        digest = MessageDigest.getInstance("MD5");
        // A null s throws NullPointerException here, and that exception propagates because only
        // NoSuchAlgorithmException is caught.
        digest.update(s.getBytes());
        byte messageDigest[] = digest.digest();
        StringBuilder hexString = new StringBuilder();
        for (byte aMessageDigest : messageDigest) {
            // Masking with 0xFF turns the signed byte into 0..255 before the hex conversion. For
            // example, byte -1 becomes 255, which gives ff, and byte 10 gives a, which the loop
            // below pads to 0a. The padding makes every byte take exactly two characters.
            String h = Integer.toHexString(0xFF & aMessageDigest);
            while (h.length() < 2)
                h = "0" + h;
            hexString.append(h);
        }
        return hexString.toString();
    } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
    }
    return "";
}

}
