/*
 * Holds the absolute URL of every server endpoint the app calls, with each URL next to the Chinese
 * comment naming its feature. The URLs are grouped by module under block comments: login and
 * registration, home page, promotion banners, goods, articles, brand stores, member centre, orders
 * and cart, the learning section, payment types, distribution, points, vouchers, messages and
 * logistics. Each value spells out the full host in the literal instead of building it from
 * Constants.HOST. Changing the server address therefore means editing every literal here as well
 * as that constant. Url_GoodsCollectGoods and Url_CollectGoods hold the same URL, so either name
 * reaches the same endpoint.
 */
package com.jallanex.footepurchase.http;

/**
 * Fields declared in an interface are implicitly public, static and final, so callers read them as
 * IUrl.Url_Name without creating any object, and nothing can reassign them. No methods are
 * declared here. Path segments differ in letter case between groups and even within one group, for
 * example Login next to login and Users next to users. Copy each segment exactly as written when
 * adding or moving an endpoint, and do not normalise the case. Several features keep an older URL
 * beside a v2 or plural one, and each remains a separate constant.
 */
public interface IUrl {
    //接口开始

    /**  系统接口开始  */

    //  注册
    String Url_Register = "http://api.shop.example/mobile/login/register";

/**  登录模板接口   */

    // 密码登录
    String Url_Login = "http://api.shop.example/mobile/Login/index";
    // 手机验证码登录
    String Url_LoginPhone = "http://api.shop.example/mobile/Login/phone";
    //  获取手机验证码
    String Url_getCode = "http://api.shop.example/mobile/login/get_captcha";
    //   找回密码短信验证码
    String Url_RetrievePwd = "http://api.shop.example/mobile/Login/get_pwd";
    //   修改密码
    String Url_UpdatePwd = "http://api.shop.example/mobile/Login/update_pwd";


    /**    首页模板   **/

    // 首页广告位列表
    String Url_IndexAdList = "http://api.shop.example/mobile/Index/index_ad_list";
    // 首页广告位列表v2
    String Url_IndexAdLists = "http://api.shop.example/mobile/Index/index_ad_lists";
    // 首页菜单列表
    String Url_MenuList = "http://api.shop.example/mobile/Index/menu_list";
    // 首页搜索商品关键词列表
    String Url_SearchHotInfo = "http://api.shop.example/mobile/Index/search_hot_info";
    // 首页商品分类1级
    String Url_GoodsClassOne = "http://api.shop.example/mobile/Index/goodsclass_o";
    // 首页商品分类2级
    String Url_GoodsClassTow = "http://api.shop.example/mobile/Index/goodsclass_t";



    /**  促销横幅模板   **/

    // 促销横幅列表
    String Url_PromoteBannerList = "http://api.shop.example/mobile/goods/promote_banner_list";
    // 促销横幅列表v2
    String Url_PromoteBannerListV2 = "http://api.shop.example/mobile/goods/goods_activity_img";

    /**  商品模板   **/

    // 首页商品列表
    String Url_HomeGoodsList = "http://api.shop.example/mobile/goods/goods_lists";
    // 商品关键词搜索
    String Url_GoodsSearch = "http://api.shop.example/mobile/goods/goods_search";
    // 商品列表
    String Url_GoodsList = "http://api.shop.example/mobile/goods/goods_list";
    // 商品属性
    String Url_GoodsAttr = "http://api.shop.example/mobile/goods/goods_attr";
    // 手机广告位列表
    String Url_ArticleAList = "http://api.shop.example/mobile/Article/article_ad_list";
    // 商品详情
    String Url_GoodsDetail = "http://api.shop.example/mobile/goods/goods_detail";
    // 商品评论分页列表
    String Url_GoodsComment = "http://api.shop.example/mobile/goods/goods_comment";
    // 商品加入收藏夹
    String Url_GoodsCollectGoods = "http://api.shop.example/mobile/goods/collect_goods";
    // 商品收藏
    String Url_CollectGoods = "http://api.shop.example/mobile/goods/collect_goods";
    // 商品属性价格
    String Url_GoodsAttrInfo = "http://api.shop.example/mobile/goods/goods_attr_info";
    // 商品活动列表
    String Url_GoodsActivityList = "http://api.shop.example/mobile/goods/goods_activity";
    // 当前登录会员商品收藏列表
    String Url_CollectGoodsAll = "http://api.shop.example/mobile/goods/collect_goods_all";
    // 商品筛选属性
    String Url_GoodsScreen = "http://api.shop.example/mobile/goods/goods_screen";
    // 猜你喜欢
    String Url_GoodsRecommend = "http://api.shop.example/mobile/goods/goods_recommend";



    /**  文章模板   **/

    // 公告文章列表
    String Url_ArticleList = "http://api.shop.example/mobile/Article/article_list";
    // 获取文章内容(直接显示)
    String Url_ArticleShow = "http://api.shop.example/mobile/Article/article_show";
    // 根据类名获取文章ID
    String Url_ArticleTypeName = "http://api.shop.example/mobile/Article/article_type_name";
    // 手机商城服务条款
    String Url_AboutXy = "http://api.shop.example/mobile/Users/about_xy";
    // 手机商城关于我们
    String Url_AboutUs = "http://api.shop.example/mobile/Users/about_us";
    // 获取分销规则
    String Url_ArticleSearch = "http://api.shop.example/mobile/Article/article_search";
    // 文章评论添加处理
    String Url_ArticleCommentAdd = "http://api.shop.example/mobile/Article/article_comment_add";
    // 获取文章评论列表
    String Url_ArticleCommentLists = "http://api.shop.example/mobile/Article/article_comment_lists";
    // 获取文章评论数量
    String Url_ArticleCommentNums = "http://api.shop.example/mobile/Article/article_comment_nums";



    /**   品牌馆模板   **/

    // 品牌馆列表
    String Url_StoreList = "http://api.shop.example/mobile/goods/store_list";
    // 品牌馆基本信息
    String Url_StoreInfo = "http://api.shop.example/mobile/store/store_info";
    // 品牌馆轮播广告位
    String Url_StoreSlide = "http://api.shop.example/mobile/store/store_slide";
    // 品牌馆一级分类列表
    String Url_StoreGoodsClass = "http://api.shop.example/mobile/store/store_goods_class";
    // 品牌馆二级分类列表
    String Url_StoreGoodsClassSon = "http://api.shop.example/mobile/store/store_goods_class_son";
    // 品牌馆品牌故事
    String Url_StoreLicense = "http://api.shop.example/mobile/store/store_license";
    // 品牌馆商品
    String Url_StoreGoods = "http://api.shop.example/mobile/store/store_goods";
    // 品牌馆活动
    String Url_StoreGoodsPlus = "http://api.shop.example/mobile/store/store_goods_plus";



    /**   会员模板   **/

    // 添加商品评价
    String Url_GoodsCommentAdd = "http://api.shop.example/mobile/Users/comment_add";
    // 个人中心
    String Url_UserIndex = "http://api.shop.example/mobile/Users/index";
    // 获取个人信息
    String Url_SetUserIndex = "http://api.shop.example/mobile/Users/personal";
    // 个人中心修改登录密码
    String Url_User_UpdatePwd = "http://api.shop.example/mobile/Users/update_pwd";
    // 地址列表
    String Url_AddressList = "http://api.shop.example/mobile/Users/address_list";
    // 地址添加/修改
    String Url_AddressAdd = "http://api.shop.example/mobile/Users/address_add";
    // 地址删除
    String Url_AddressDel = "http://api.shop.example/mobile/Users/address_del";
    // 地址设为默认
    String Url_AddressIsDefault = "http://api.shop.example/mobile/Users/address_is_default";
    // 地址地区列表
    String Url_AreaList = "http://api.shop.example/mobile/Users/area_list";
    // 收藏夹删除
    String Url_FavoritesDel = "http://api.shop.example/mobile/Users/favorites_del";
    // 收藏夹列表
    String Url_FavoritesList = "http://api.shop.example/mobile/Users/favorites_list";
    // 收藏夹分类列表
    String Url_FavoritesClassList = "http://api.shop.example/mobile/Users/favorites_class_list";
    // 添加留言反馈
    String Url_Feedback = "http://api.shop.example/mobile/Users/feedback";
    // 确认订单
    String Url_ConfirmOrder = "http://api.shop.example/mobile/Users/confirm_order";
    // 学堂支付
    String Url_Study_Pay = "http://api.shop.example/mobile/learngarden/pay";
    // 个人中心订单列表
    String Url_OrderList = "http://api.shop.example/mobile/Users/order_list";
    // 个人中心订单详情
    String Url_OrderInfo = "http://api.shop.example/mobile/Users/order_info";
    // 个人中心订单取消
    String Url_cancel_order = "http://api.shop.example/mobile/memberorder/cancel_order";
    // 个人中心删除订单
    String Url_DeleteOrder = "http://api.shop.example/mobile/Users/delete_order";
    // 用户退货列表
    String Url_ReturnedList = "http://api.shop.example/mobile/Users/returned_list";
    // 用户退货申请列表
    String Url_ReturnedGoods = "http://api.shop.example/mobile/Users/returned_goods";
    // 个人中心退货信息物流
    String Url_ReturnExpress = "http://api.shop.example/mobile/Users/returned_express";
    // 退货信息获取地址
    String Url_ReturnGoodsAddress = "http://api.shop.example/mobile/Goods/return_goods_address";
    // 我的学堂列表
    String Url_MineLearnList = "http://api.shop.example/mobile/Users/learn_list";
    // 学堂订单详情
    String Url_LearnOrderInfo = "http://api.shop.example/mobile/Users/learn_order_info";
    // 浏览历史
    String Url_GoodsSbrowse = "http://api.shop.example/mobile/Users/goods_sbrowse";
    // 取消学堂订单
    String Url_CancelLearnOrder = "http://api.shop.example/mobile/Users/cancel_learn_order";
    // 删除学堂订单
    String Url_DelLearnOrder = "http://api.shop.example/mobile/Users/del_learn_order";
    // 删除学堂课程
    String Url_RemoveLearnClass = "http://api.shop.example/mobile/users/remove_learn_class";
    // 用户首页订单统计
    String Url_IndexOrder = "http://api.shop.example/mobile/Users/index_order";
    // 门店分类列表(可筛选品类)
    String Url_IndexStoreCate = "http://api.shop.example/mobile/index/index_store_cate";

    /**   积分订单模板   **/

    // 学堂提交订单
    String Url_StudySaveOrder = "http://api.shop.example/mobile/learngarden/save_order";
    // 预购商品
    String Url_OrderBefore = "http://api.shop.example/mobile/memberbuy/order_before";
    // 预购商品提交
    String Url_SaveOrder = "http://api.shop.example/mobile/memberbuy/save_order";
    //商城支付页面
    String Url_GoodsPay = "http://api.shop.example/mobile/memberbuy/pay";

    // 购物车列表
    String Url_CartList = "http://api.shop.example/mobile/cart/cart_list";
    // 购物车添加商品
    String Url_CartAdd = "http://api.shop.example/mobile/cart/cart_add";
    // 购物车删除商品
    String Url_CartDel = "http://api.shop.example/mobile/cart/cart_del";
    // 购物车修改商品数量
    String Url_CartEditQuantity = "http://api.shop.example/mobile/cart/cart_edit_quantity";
    // 购物车确认下单
    String Url_CartListConfirm = "http://api.shop.example/mobile/cart/cart_list_confirm";
    // 购物车多商品添加
    String Url_CartAddMore = "http://api.shop.example/mobile/cart/cart_add_more";

    /**   文创学堂模板   **/

    // 文创学堂首页一级分类
    String Url_LearnList = "http://api.shop.example/mobile/Learngarden/learn_list";
    // 文创学堂首页二级分类
    String Url_LearnIndexList = "http://api.shop.example/mobile/Learngarden/learn_index_list";
    // 文创学堂文章列表
    String Url_LearnShow = "http://api.shop.example/mobile/Learngarden/learn_show";
    // 文创学堂关键词搜索
    String Url_LearnSearch = "http://api.shop.example/mobile/Learngarden/learn_search";
    // 获取文创文章分类
    String Url_LearnTypeName = "http://api.shop.example/mobile/Learngarden/learn_type_name";
    // 学习文创资源添加
    String Url_LearnCollectionAdd = "http://api.shop.example/mobile/Learngarden/learn_collection_add";
    // 学习文创成功(生成订单并支付)
    String Url_LearnPreorder = "http://api.shop.example/mobile/learngarden/learn_preorder";
    // 文创学堂广告位列表
    String Url_LearnAdList = "http://api.shop.example/mobile/Learngarden/learn_ad_list";
    // 文创文章评论添加
    String Url_LearnCommentAdd = "http://api.shop.example/mobile/Learngarden/learn_comment_add";
    // 根据id显示文创文章评论内容(含评论)
    String Url_LearnCommentLists = "http://api.shop.example/mobile/Learngarden/learn_comment_lists";
    // 文创文章评论数量
    String Url_LearnCommentNums = "http://api.shop.example/mobile/Learngarden/learn_comment_nums";
    // 支持文创文章
    String Url_LearnSupportAdd = "http://api.shop.example/mobile/Learngarden/learn_support_add";

    /**   基础接口模板   **/

    // 获取支付方式列表
    String Url_PaytypeList = "http://api.shop.example/mobile/payment/paytype_list";

    /**   分销模板（推广员）   **/

    // 邀约用户列表(待审核)
    String Url_UnpassUser = "http://api.shop.example/mobile/memberinviter/unpass_user";
    // 邀约用户列表(审核通过)
    String Url_RegisteDetail = "http://api.shop.example/mobile/users/registe_detail";
    // 获取业绩和奖励
    String Url_Achievement = "http://api.shop.example/mobile/memberinviter/achievement";
    // 获取业绩
    String Url_AchievementTotal = "http://api.shop.example/mobile/memberinviter/achievement_total";
    // 我的粉丝[积分、余额]
    String Url_MyFans = "http://api.shop.example/mobile/memberinviter/my_fans";
    // 分销利润详情分页列表
    String Url_ProfitDetail = "http://api.shop.example/mobile/memberinviter/profit_detail";
    // 会员分销返利设置
    String Url_UserRebate = "http://api.shop.example/mobile/users/user_rebate";
    // 我的利润
    String Url_MyProfit = "http://api.shop.example/mobile/memberinviter/my_profit";

    /**   用户分销模块（推荐员）   **/
    // 申请信息提交
    String Url_SaveApply = "http://api.shop.example/mobile/users/save_apply";
    // 用户申请状态获取
    String Url_ApplyState = "http://api.shop.example/mobile/users/apply_state";

    /**   我的积分模板   **/
    // 积分明细查看
    String Url_MyPoints = "http://api.shop.example/mobile/users/my_points";

    /**   我的礼券模板   **/
    // 我的礼券列表
    String Url_MyVouchers = "http://api.shop.example/mobile/users/my_vouchers";
    // 删除礼券
    String Url_DelVouchers = "http://api.shop.example/mobile/users/del_vouchers";

    /**   客服模板   **/
    // 获取问题列表
    String Url_Message = "http://api.shop.example/mobile/member/message";
    // 消息内容
    String Url_MsgDetail = "http://api.shop.example/mobile/member/msg_detail";
    // 删除消息
    String Url_RemoveUnread = "http://api.shop.example/mobile/member/remove_unread";

    /**   礼券模块   **/
    // 领取礼券列表
    String Url_GetVouchers = "http://api.shop.example/mobile/Membervoucher/voucher_lists";
    // 积分兑换礼券
    String Url_VoucherPoint = "http://api.shop.example/mobile/Membervoucher/voucher_point";

    /**   物流模块   **/
    // 物流信息
    String Url_OrderExpress = "http://api.shop.example/mobile/users/order_express";

}
