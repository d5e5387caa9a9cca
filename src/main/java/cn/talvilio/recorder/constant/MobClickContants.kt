package cn.talvilio.recorder.constant

//统计使用
object MobClickContants {

    //    首页
    const val HOME = "Home"

    //    全部文件
    const val HOME_ALL = "Home_all"

    //实时语音转文字
    const val HOME_RECORDER = "Home_recorder"

    //录音导入
    const val HOME_IMPORT = "Home_import"

    //电脑端转文字
    const val HOME_PC = "Home_pc"

    //广告位
    const val HOME_BANNER = "Home_banner"

    //VIP
    const val HOME_VIP = "Home_vip"

    //实时语音转文字-跳转
    const val HOME_REALTIME = "Home_realtime"

    //音频转文字
    const val HOME_CONVERT = "Home_convert"

    //文本翻译
    const val HOME_TRANSLATE = "Home_translate"

    //音频剪辑
    const val HOME_CROP = "Home_crop"

    //视频转文字
    const val HOME_VEDIO_TEXT = "Home_vedio_text"

    //视频提取音频
    const val HOME_VEDIO_AUDIO = "Home_vedio_audio"

    //文字转音频
    const val HOME_TEXT_AUDIO = "Home_text_audio"

    //文件夹
    const val FILE = "File"

    //文件夹-转文字
    const val FILE_CONVERT = "File_convert"

    //文件夹-详情
    const val FILE_DETAILS = "File_details"

    //协议政策
    const val PRIVACY = "Privacy"

    //一级协议-同意
    const val PRIVACY_AGREE = "Privacy_agree"

    //一级协议-拒绝
    const val PRIVACY_DISAGREE = "Privacy_disagree"

    //导入录音
    const val IMPORT_APP = "Import_app"

    //导入录音
    const val IMPORT_VEDIO = "Import_vedio"

    //导入录音-我的文件夹
    const val IMPORT_LIBRARY = "Import_library"

    //公共弹窗
    const val IMPORT_POPUP = "Import_popup"

    //弹幕实施语音转文字
    const val REALTIME_RECORD = "Realtime_record"

    //开关
    const val REALTIME_KEY = "Realtime_key"

    //复制
    const val REALTIME_COPY = "Realtime_copy"

    //实时保存
    const val REALTIME_EXPORT = "Realtime_export"

    //文本翻译
    const val REALTIME_TRANSLATE = "Realtime_translate"

    //编辑小助手
    const val REALTIME_EDIT = "Realtime_edit"

    //实施语音转文字-VIP
    const val REALTIME_VIP = "Realtime_vip"

    //实时引导
    const val REALTIME_GUIDE = "Realtime_guide"

    //录音弹窗
    const val RECORD = "Record"

    //录音弹窗-开始
    const val RECORD_START = "Record_start"

    //录音弹窗-取消
    const val RECORD_CANCEL = "Record_cancel"

    //录音弹窗-保存
    const val RECORD_SAVE = "Record_save"

    //录音文件-导出
    const val FILE_DETAILS_EXPORT = "File_details_export"

    //录音文件-转文字
    const val FILE_DETAILS_CONVERT = "File_details_convert_vip"

    //录音文件-转文字(非VIP)
    const val FILE_DETAILS_CONVERT_NOVIP = "File_details_convert_novip"

    //录音文件-转文字(未转文字，点击刷新)
    const val FILE_DETAILS_CONVERT_REFRESH = "File_details_convert_refresh"

    //录音文件-文字翻译
    const val FILE_DETAILS_TRANSLATE = "File_details_translate"

    //录音文件-文字编辑
    const val FILE_DETAILS_EDIT = "File_details_edit"

    //录音文件-通用评价
    const val FILE_DETAILS_EVALUATE = "File_details_evaluate"

    //录音文件-通用评价-满意
    const val FILE_DETAILS_EVALUATE_YES = "File_details_evaluate_yes"

    //录音文件-通用评价-不满意
    const val FILE_DETAILS_EVALUATE_NO = "File_details_evaluate_no"

    //录音文件-通用评价-关闭
    const val FILE_DETAILS_EVALUATE_CLOSE = "File_details_evaluate_close"

    //录音文件-复制
    const val FILE_DETAILS_COPY = "File_details_copy"

    //录音文件-倍速
    const val FILE_DETAILS_DOUBLE = "File_details_double"

    //录音文件-关键词搜索
    const val FILE_DETAILS_KEY = "File_details_key"

    //VIP页
    const val MINE_VIPPAGE = "Mine_vippage"

    //月卡开通
    const val MINE_VIPPAGE_1_BUY = "Mine_vippage_1_buy"

    //月卡开通成功
    const val MINE_VIPPAGE_1_BUY_SUCCESSFUL = "Mine_vippage_1_buy_successful"

    //年卡开通
    const val MINE_VIPPAGE_2_BUY = "Mine_vippage_2_buy"

    //年卡开通成功
    const val MINE_VIPPAGE_2_BUY_SUCCESSFUL = "Mine_vippage_2_buy_successful"

    //"我的"VIP入口
    const val MINE_VIP = "Mine_vip"

    //VIP开通
    const val MINE_VIPPAGE_BUY = "Mine_vippage_buy"

    //VIP开通成功
    const val MINE_VIPPAGE_BUY_SUCCESSFUL = "Mine_vippage_buy_successful"

    //30元优惠券权益
    const val COUPON3 = "Coupon3"

    //30元优惠券权益-立即领取
    const val COUPON3_ACCEPT = "Coupon3_accept"

    //30元优惠券权益-关闭
    const val COUPON3_CLOSE = "Coupon3_close"

    //50元优惠券权益
    const val COUPON4 = "Coupon4"

    //50元优惠券权益-立即领取
    const val COUPON4_ACCEPT = "Coupon4_accept"

    //50元优惠券权益-关闭
    const val COUPON4_CLOSE = "Coupon4_close"

    //我的-百元大礼
    const val COUPON1 = "Coupon1"

    //我的-百元大礼-立即领取
    const val COUPON1_ACCEPT = "Coupon1_accept"

    //我的-百元大礼-关闭
    const val COUPON1_CLOSE = "Coupon1_close"

    //120元优惠券权益
    const val COUPON2 = "Coupon2"

    //120元优惠券权益-立即领取
    const val COUPON2_ACCEPT = "Coupon2_accept"

    //120元优惠券权益-关闭
    const val COUPON2_CLOSE = "Coupon2_close"

}
