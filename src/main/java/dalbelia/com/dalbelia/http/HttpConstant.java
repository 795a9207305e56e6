/*
 * Holds the server addresses the app's HTTP calls go to, as string constants that callers read
 * directly. Nearly every endpoint is a fixed path appended to ROOT_PATH, so changing that one host
 * moves them all, while IMAGE_PATH and PATH_LOGIN are not tied to it. Constants ending in "?"
 * expect the caller to append a query string; the rest are full addresses with no parameters
 * attached. No state or call order is involved, since every value is a constant expression.
 */
package dalbelia.com.dalbelia.http;

/**
 * Every field is a constant expression (literals joined by +), so Java copies the resulting text
 * into each class that reads it instead of looking it up here at run time; after editing ROOT_PATH
 * or a path, the classes that use these fields must be rebuilt too, or they keep the old address.
 */
public class HttpConstant {
    /**
     * A separate host from ROOT_PATH, using http where ROOT_PATH uses https; no constant in this
     * class is built from it, so whatever path is joined to it is decided by the code that reads
     * it.
     */
    public static final String IMAGE_PATH = "http://file.training.example";
    /**
     * The base for nearly every constant below; it has no trailing slash and every appended path
     * starts with one, so each join yields exactly one slash between host and path.
     */
    public static final String ROOT_PATH = "https://training.example";
    /**
     * Unlike the rest, this is only a path and is not joined to ROOT_PATH, so a caller must put a
     * host in front of it before sending; on its own it is not a full address.
     */
    public static final String PATH_LOGIN = "/appLogin/login.action";
    public static final String PATH_GET_TOP_COURSE = ROOT_PATH + "/appRes/getTopCourse.action";
    public static final String COLLECT_COURSE=ROOT_PATH + "/appRes/collectCourse.action";
    public static final String GET_COURSE_COMMENT=ROOT_PATH + "/appRes/getCourseComment.action";
    public static final String UN_COLLECT_COURSE=ROOT_PATH + "/appRes/unCollectCourse.action";
    public static final String PATH_GET_COURSE_WITHOUT_LOGIN = ROOT_PATH + "/appRes/getCourseWithoutLogin.action";
    public static final String GET_COLDOW_COUNTS=ROOT_PATH + "/appRes/getColDowCounts.action";
    public static final String TRAIN_SIGN=ROOT_PATH + "/appTrain/trainSign.action.action";
    public static final String ADD_COLLECT_AND_DOWNLOAD=ROOT_PATH + "/appRes/addCollectAndDownload.action";
    public static final String DO_SIGN=ROOT_PATH + "/appMega/doSign.action";
    public static final String REMOVE_SIGN=ROOT_PATH + "/appMega/removeSign.action";
    public static final String VALID_EXAM=ROOT_PATH + "/appMega/validExam.action";
    public static final String GET_MEGA_INFO=ROOT_PATH + "/appMega/getMegaInfo.action";
    public static final String GET_MEGA_LIST=ROOT_PATH + "/appMega/getMegaList.action";
    /**
     * The name says video list but the target is getDalbeliaCourseWare; the same gap between name and
     * path shows up in GET_EDU_EXAM_INFO (getPlanExamInfo), GET_USER_STUDY_TIME
     * (getStudyedContent), IF_COURSE_FINISHED (ifCanExam) and GET_EDU_COURSES
     * (getGoingSecurityStageCourses), so choose constants by the path they hold.
     */
    public static final String VIDEO_LIST=ROOT_PATH + "/appRes/getDalbeliaCourseWare.action";
    public static final String GET_SEARCH_LIST=ROOT_PATH + "/appRes/getSearchList.action";
    public static final String GET_COMPANY_BY_URL=ROOT_PATH + "/appLogin/getCompanyByUrl.action";
    public static final String CHECK_QUERY_USER=ROOT_PATH + "/appUser/checkQueryUser.action";
    public static final String UP_LOAD_USER_PWD=ROOT_PATH + "/appUser/uploadUserPwd.action";
    public static final String GET_MATCH_AND_MATCH_COURSE_INFO=ROOT_PATH + "/appMega/getMatchAndMatchCourseInfo.action";
    /**
     * Ends in "?" so a query string can be appended straight on, e.g. GOTO_EXAM_TEST + "a=1&b=2"
     * gives the gotoExamTest address carrying those two parameters; GO_TO_EXAM_TEST and
     * ANALOG_EXAM_PATH hold exactly the same text, so any of the three reaches the same address.
     */
    public static final String GOTO_EXAM_TEST = ROOT_PATH + "/clientExam/gotoExamTest.action?";
    /**
     * Points to signPadPage under appRes; like the other "?"-ended constants it expects its
     * parameters appended directly after.
     */
    public static final String GOTO_EDU_EXAM = ROOT_PATH + "/appRes/signPadPage.action?";
    public static final String CHECK_EXAM_STATUS = ROOT_PATH + "/appExam/checkExamStatus.action";
    public static final String GO_TO_EXAM_TEST = ROOT_PATH + "/clientExam/gotoExamTest.action?";
    public static final String GO_TO_MATCH_TEST_NEW = ROOT_PATH + "/appExam/gotoMatchTestNew.action";
    public static final String GET_EXERCISE_WRONG_DETAIL = ROOT_PATH + "/appExercise/getExerciseWrongDetail.action";
    public static final String GET_EDU_EXAM_INFO = ROOT_PATH + "/appRes/getPlanExamInfo.action";
    public static final String BUILD_COURSE_EXAM_RECORD=ROOT_PATH + "/appRes/buildCourseExamRecord.action";
    public static final String GET_GRADE_DETAIL = ROOT_PATH + "/appReport/getGradeDetail.action";
    public static final String DELETE_WRONG_CARD = ROOT_PATH + "/appExercise/deleteWrongCard.action";
    /**
     * Targets deleteWrongCard2, a different action from the one DELETE_WRONG_CARD reaches, so the
     * two are not interchangeable.
     */
    public static final String DELETE_WRONG_CARD_TEST = ROOT_PATH + "/appExercise/deleteWrongCard2.action";
    public static final String GET_EXAM_INFO = ROOT_PATH + "/appExam/getExamInfo.action";
    public static final String GET_SIMULATE_EXAMLIST = ROOT_PATH + "/appExam/getSimulateExamList.action";
    /**
     * Mind the near-identical name of GET_SEARCH_EXAM_LIST below: this one points to
     * findUserBusinessInfo under appInfo, the other to getSearchExamList under appExam, so a
     * one-character slip in the name changes which server action is called.
     */
    public static final String GET_SEARCH_EXAMLIST = ROOT_PATH + "/appInfo/findUserBusinessInfo.action";
    public static final String GET_SEARCH_EXAM_LIST = ROOT_PATH + "/appExam/getSearchExamList.action";
    public static final String GET_MATCH_LIST = ROOT_PATH + "/appMega/getMatchList.action";
    public static final String INSERT_STUDENT = ROOT_PATH + "/appUser/insertUser.action";
    /**
     * One of the appHidd actions; the rest of that group (addNew, getHiddenDutyData, submitAfter,
     * add, detail, reject, getList) sits further down, all built on ROOT_PATH the same way.
     */
    public static final String HIDD_DELETE = ROOT_PATH + "/appHidd/delete.action";
    public static final String GET_USER_DETAIL = ROOT_PATH + "/appUser/getUserDetail.action";
    public static final String GET_POLICIES_CATEGORYS = ROOT_PATH + "/appRes/getPoliciesCategorys.action";
    public static final String GET_POLICIES_RULES_LIST = ROOT_PATH + "/appRes/getPoliciesRulesList.action";
    public static final String GET_NOTES_DETAIL = ROOT_PATH + "/appRes/getNotesDetail.action";
    public static final String GET_KNOWLEDGE_CATEGORY = ROOT_PATH + "/appRes/getKnowledgeCategory.action";
    public static final String GET_KNOWLEDGE_BY_CATEGORY = ROOT_PATH + "/appRes/getKnowledgeByCategory.action";
    public static final String GET_MY_NOTES = ROOT_PATH + "/appRes/getMyNotes.action";
    public static final String UP_LOAD_TRAIN_PHOTO = ROOT_PATH + "/appTrain/uploadTrainPhoto.action";
    public static final String GET_TRAIN_PHOTO_LIST = ROOT_PATH + "/appTrain/getTrainPhotoList.action";
    public static final String ALTER_TRAIN_PHOTO_INFO = ROOT_PATH + "/appTrain/alterTrainPhotoInfo.action";
    public static final String DELETE_TRAIN_PHOTO_BY_ID = ROOT_PATH + "/appTrain/deleteTrainPhotoById.action";
    public static final String GET_SIMULATE_WRONG_CARD = ROOT_PATH + "/appExercise/getSimulateWrongCard.action";
    public static final String GET_TRIAN_SIGN_LIST = ROOT_PATH + "/appTrain/getTrianSignList.action";
    public static final String GET_MY_TRAIN_RECORD = ROOT_PATH + "/appRes/getMyTrainRecord.action";
    public static final String GET_MY_EXAM_RECORD = ROOT_PATH + "/appRes/getMyExamRecord.action";
    public static final String GET_USER_STUDY_TIME = ROOT_PATH + "/appTrain/getStudyedContent.action";
    public static final String GET_EXERCISE_QUESTION_CATEGORY = ROOT_PATH + "/appExercise/getExerciseQuestionCategory.action";
    public static final String GET_EXERCISE_WRONG_CARD = ROOT_PATH + "/appExercise/getExerciseWrongCard.action";
    public static final String GET_STU_STUDY_INFO_FORM = ROOT_PATH + "/appReport/getStuStudyInfoForm.action";
    public static final String UP_DATE_USERINFO = ROOT_PATH + "/appUser/updateUserInfo.action";
    public static final String QUESTION_LIST = ROOT_PATH + "/appQuestion/qustionList.action";
    public static final String ANALOG_EXAM_PATH=ROOT_PATH + "/clientExam/gotoExamTest.action?";
    public static final String VERSION_UP_DATE = ROOT_PATH + "/appVersion/versionUpdate.action";
    public static final String TO_ENTER_QUESTIONNAIRE = ROOT_PATH + "/appQuestion/toEnterQuestionnaire.action?";  //进入评估页面
    public static final String TO_ENTER_QUESTIONNAIRE_DETAIL = ROOT_PATH + "/appQuestion/toEnterQuestionnaireDetail.action?";
    public static final String FACE_CHECK = ROOT_PATH + "/appFaceMatch/matchCode.action";  //人脸识别验证
    public static final String UP_LOAD_PIC_FOR_FACE = ROOT_PATH + "/appFaceMatch/uploadPhoto.action";
    public static final String USER_FACE_PIC = ROOT_PATH + "/appFaceMatch/getPhoto.action";  //获取人脸照片
    public static final String PLAY_WEB=ROOT_PATH + "/appRes/appStudy.action";
    public static final String POST_LIST=ROOT_PATH + "/clientCommon/postList.action";
    /**
     * Ends in "?" for appended parameters, unlike GET_EXERCISE_WRONG_DETAIL, which reaches
     * getExerciseWrongDetail without one; that constant needs the caller to add "?" before any
     * query string.
     */
    public static final String GO_TO_ERROR_LIST = ROOT_PATH + "/appExercise/gotoExerciseWrongDetail.action?";
    public static final String GET_RES_COURSEWARE_INFO = ROOT_PATH + "/appRes/getResCoursewareInfo.action";
    public static final String GO_TO_SECTION_TEST = ROOT_PATH + "/clientExam/gotoSectionTest.action";

    /**
     * This and the next two addresses end in "?" and lead to separate appExercise and clientExam
     * pages (gotoMyExercise4App, gotoGenerateExercise, gotoEnterExam); each expects its query
     * string appended directly.
     */
    public static final String MY_TEST = ROOT_PATH + "/appExercise/gotoMyExercise4App.action?";
    public static final String MY_TEXT_PATH = ROOT_PATH + "/clientExam/gotoGenerateExercise.action?";
    public static final String MY_EXAM_PATH = ROOT_PATH + "/clientExam/gotoEnterExam.action?";
    public static final String TRAIN_STUDENT=ROOT_PATH + "/appReport/trainStudent.action";
    public static final String ADD_NEW=ROOT_PATH + "/appHidd/addNew.action";
    public static final String GET_HIDDEN_DUTYDATA=ROOT_PATH + "/appHidd/getHiddenDutyData.action";
    public static final String SUBMIT_AFTER=ROOT_PATH + "/appHidd/submitAfter.action";
    public static final String APP_HIDD=ROOT_PATH + "/appHidd/add.action";
    public static final String APP_HIDD_DETAIL=ROOT_PATH + "/appHidd/detail.action";
    public static final String REJECT=ROOT_PATH + "/appHidd/reject.action";
    public static final String GET_LIST=ROOT_PATH + "/appHidd/getList.action";
    public static final String GET_APP_STU_TO_TALITY_INFO_FORM=ROOT_PATH + "/appReport/getAppStuTotalityInfoForm.action";
    public static final String GET_APP_EXAM_LIST=ROOT_PATH + "/appReport/getAppExamList.action";
    public static final String GET_COURSE_DETAIL_BY_USER=ROOT_PATH + "/appReport/getCourseDetailByUser.action";
    public static final String GET_COURSE_DETAIL_BY_COURSE=ROOT_PATH + "/appReport/getCourseDetailByCourse.action";
    public static final String TRAIN_BATCH=ROOT_PATH + "/appReport/trainBatch.action";
    public static final String LOGIN_OUT=ROOT_PATH + "/appLogin/loginout.action";
    public static final String TRAIN_BATCH_INFO=ROOT_PATH + "/appReport/trainBatchInfo.action";
    /**
     * The four appMsg constants from here reach the unread count, the received list, the detail
     * and the deletion actions for messages; all are plain addresses without "?".
     */
    public static final String GET_MESSAGE_COUNT_IS_NOT_READ=ROOT_PATH + "/appMsg/getMessageCountIsNotRead.action";
    public static final String GET_REC_MESSAGE_LIST=ROOT_PATH + "/appMsg/getRecMessageList.action";
    public static final String GET_MESSAGE_DETAIL=ROOT_PATH + "/appMsg/getMessageDetail.action";
    public static final String DELETE_MESSAGE=ROOT_PATH + "/appMsg/deleteMessage.action";
    public static final String JK = ROOT_PATH + "/appHealth/healthFill.action";//健康填报
    public static final String AFTER_LEARN_WARE = ROOT_PATH + "/appRes/afterLearnWare.action";
    public static final String IF_COURSE_FINISHED= ROOT_PATH + "/appRes/ifCanExam.action";
    public static final String GET_COURSE_DETAIL_REPORT=ROOT_PATH + "/appReport/getCourseDetailReport.action";
    public static final String GET_LEARN_PLAN_LIST = ROOT_PATH + "/appRes/getLearnPlanList.action";
    public static final String GET_LEARN_PLAN_STAGE_COURSES = ROOT_PATH + "/appRes/getLearnPlanStageCourses.action";
    public static final String GET_LEARN_PLAN_EXAM_INFO = ROOT_PATH + "/appRes/getLearnPlanExamInfo.action";
    public static final String GET_COURSE_CATEGORYS = ROOT_PATH + "/appRes/getCourseCategory.action";
    public static final String GET_COURSE_DETAIL = ROOT_PATH + "/appRes/getCourseDetail.action";
    public static final String GO_IN_SECTION_EXAM = ROOT_PATH + "/appRes/goInSectionExam.action";
    public static final String GET_SECTION_EXAM_LIST = ROOT_PATH + "/appRes/getSectionExamList.action";
    public static final String HANDLE_VIDEO = ROOT_PATH + "/appRes/handleVideo.action";
    public static final String GET_EDU_COURSES = ROOT_PATH + "/appRes/getGoingSecurityStageCourses.action";
    public static final String GET_MY_COLLECT_COURSE_LIST = ROOT_PATH + "/appRes/getMyCollectCourseList.action";
    public static final String GET_MY_STUDYED_COURSE_LIST = ROOT_PATH + "/appRes/getMyStudyedCourseList.action";
    public static final String BEFORE_LEARN_WARE = ROOT_PATH + "/appRes/beforeLearnWare.action";
    public static final String ADD_COURSE_COMMENT = ROOT_PATH + "/appRes/addCourseComment.action";
    public static final String GET_MY_EVALUATE = ROOT_PATH + "/appRes/getMyEvaluate.action";
    public static final String GET_MY_KNOWLEDGE_LIST = ROOT_PATH + "/appRes/getMyKnowledgeList.action";
    public static final String GET_LEARN_PLAN_STAGE_LIST = ROOT_PATH + "/appRes/getLearnPlanStageList.action";
    public static final String DEL_KNOWLEDGE = ROOT_PATH + "/appRes/delKnowledge.action";
    public static final String GET_SUB_COMPANYS= ROOT_PATH + "/appReport/getSubCompanys.action";
    /**
     * The only constant under appLive; like most others it is ROOT_PATH plus a fixed path with no
     * parameters.
     */
    public static final String SELECT_TRAIN_LIVE_LIST = ROOT_PATH + "/appLive/selectTrainLiveList.action";
    public static final String USER_LIST = ROOT_PATH + "/appUser/userList.action";
    public static final String USER_DEPT_LIST = ROOT_PATH + "/appUser/userDeptList.action";
    /**
     * NODE_TREE and ROLE_LIST sit under clientCommon, like POST_LIST, not under appUser as the
     * neighbouring user constants do.
     */
    public static final String NODE_TREE = ROOT_PATH + "/clientCommon/nodeTree.action";
    public static final String ROLE_LIST = ROOT_PATH + "/clientCommon/roleList.action";
    public static final String GET_USER_INFO = ROOT_PATH + "/appUser/getUserInfo.action";
    public static final String GET_USER_QRCODE = ROOT_PATH + "/appUser/getUserQRCode.action";
    public static final String GET_TRAIN_BATCH_LIST_BY_SELF = ROOT_PATH + "/appTrain/getTrainBatchListBySelf.action";
    /**
     * Along with UP_LOAD_TRAIN_PHOTO and UP_LOAD_PIC_FOR_FACE this fixes only where an upload
     * goes, not how the file is packed into the request.
     */
    public static final String UP_LOAD_USER_PHOTO = ROOT_PATH + "/appUser/uploadUserPhoto.action";
}
