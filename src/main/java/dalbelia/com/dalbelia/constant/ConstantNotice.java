/*
 * Holds user-facing messages as static strings, each read from the app's string resources through
 * getString when the class is first initialized. The fields are set in file order, and each one
 * calls getString, which takes its context from AppApplication.getContext(). That context must
 * therefore be ready before any code first reads a field here. Because the text is fetched once,
 * it stays in the language that was active at that moment for as long as the class is loaded.
 */
package dalbelia.com.dalbelia.constant;

import android.content.Context;

import dalbelia.com.dalbelia.AppApplication;
import dalbelia.com.dalbelia.R;

public class ConstantNotice {

    /**
     * Unlike literal constants, these values are not known at compile time, so the first read of
     * any field runs every initializer below, not only this one.
     */
    public static final String QUIT_PRESS_AGAIN = getString(R.string.toast_exit_program);

    public static final String CHECK_NET_WORK = getString(R.string.check_net_work);

    public static final String PLACE_INPUT_NET = getString(R.string.login_input_net);//域名不能为空

    public static final String PLACE_INPUT_NAME = getString(R.string.login_input_name);//用户名不能为空

    public static final String PLACE_INPUT_PASSWORD = getString(R.string.login_input_password);//密码不能为空

    public static final String FIND_INPUT_KEYWORDS = getString(R.string.find_input_keywords);

    public static final String SEARCH_NO_FIND = getString(R.string.search_no_find);//暂无结果

    public static final String PLACE_INPUT_EVALUATE_CONTENT = getString(R.string.place_input_evaluate_content);//请输入评论

    public static final String EVALUATE_SUCCESS = getString(R.string.evaluate_success);//评论成功

    public static final String EVALUATE_FAILE = getString(R.string.evaluate_failure);//评论失败

    public static final String PLACE_CHOOSE_DOWNLOAD_VIEW = getString(R.string.place_choose_downLoad_view);//请选择下载视频

    public static final String SEARCH_PEOPLE_HAVE_STUDY = getString(R.string.search_people_have_study);

    public static final String LODING = getString(R.string.load);

    public static final String SORRY_ERROR = getString(R.string.sorry_errow);

    public static final String CLASS_NOT_FINISH = getString(R.string.class_not_finish);//老师还没结课

    public static final String OUT_OF_MAX_TEST_COUNT = getString(R.string.out_of_max_test_count);//已经超过最大考试次数

    public static final String PASS_TEST = getString(R.string.pass_tast);//已经通过考试

    public static final String IN_TASK = getString(R.string.in_task);//任务正在考试，请前往任务考试。

    public static final String READ_PREMISS = getString(R.string.read_pressmiss);//读写权限被拒绝

    public static final String PREMISS_QUESSION = getString(R.string.pressmiss_quession);//读写权限为用户存储必须权限

    public static final String PREMISS_REQ = getString(R.string.pressmiss_req);//是否需要授予权限

    public static final String PRESSMISS_OK = getString(R.string.pressmiss_ok);//允许

    public static final String PRESSMISS_NO = getString(R.string.pressmiss_no);//拒绝

    public static final String NOT_SEARCH = getString(R.string.not_search);//暂无格式二维码，不能扫描

    public static final String DOMAIN_ERROW = getString(R.string.domain_errow);//域名错误，请检查录入！

    public static final String CAMERA_PRESSMISS = getString(R.string.camera_pressmiss);//相机权限被拒绝

    public static final String CAMERA_PRESSMISS_QUESSION = getString(R.string.camera_pressmiss_quession);//相机权限为必须权限

    public static final String TOW_CODE_ERROW = getString(R.string.tow_code_errow);//二维码码格式不正确

    public static final String CLEAR_CATCH_SUCCESS = getString(R.string.clear_catch_success);//清理缓存成功

    public static final String ALL_TASK_FINISH = getString(R.string.all_task_finish);//没有任务了，快去首页新建任务吧！

    public static final String ALL_TASK_NO_FINISH = getString(R.string.all_task_no_finish);//没有记录了，快去做任务吧！

    public static final String STARE_PRESSMISS = getString(R.string.stare_pressmiss);//存储权限或相机权限被禁止，应用无法正常使用，请打开－》应用权限管理
    public static final String START_PRESSMISS_QUESTION = getString(R.string.start_pressmiss_question);//存储权限或照相权限应用运行必须


    public static final String OUT_OFF_EXAM_TIMES = getString(R.string.out_off_exam_times);

    public static final String MY_TEST_NO_TEST = getString(R.string.my_test_no_test);





    /**
     * Resolves a string resource id to its text in the context's current locale. An id with no
     * matching resource makes Context.getString throw Resources.NotFoundException. During static
     * initialization, that exception makes the whole class fail to initialize.
     */
    protected static String getString(int stringId) {
        // If the application context were still null here, the next line would throw
        // NullPointerException, and every later use of the class would fail with
        // NoClassDefFoundError.
        Context context = AppApplication.getContext();
        String text = context.getString(stringId);
        return text;
    }

}
