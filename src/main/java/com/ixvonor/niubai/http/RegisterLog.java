package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class RegisterLog {

    public static final String VERIFY_NEW_BIND="new_bind";//新绑定手机验证码
    public static final String VERIFY_RETRIEVE="retrieve";//忘记密码验证码
    public static final String VERIFY_MO_BIND="mo_bind";//更改手机号验证码
    public static final String VERIFY_RE_PAY="re_pay";//修改支付密码验证码
    public static final String VERIFY_ACTIVATE="activate";//激活VIP验证码
    String module=getClass().getSimpleName();

    /**
     * 获取短信验证码
     * @param account 用为手机号
     * @param type 验证码类型  注册获取验证码 new_bind  忘记密码获取验证码 retrieve
     * 更改手机号获取验证码 mo_bind  修改支付密码 re_pay 激活VIP验证码 activate
     * @param what
     * @param apiListener
     *
     */
    public void sendVerify(String account, String type, int what, ApiListener apiListener){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/sendVerify");
        requestParams.addBodyParameter("account",account);
        requestParams.addBodyParameter("type",type);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 注册(默认为普通用户)
     * @param account 手机号
     * @param verify 短信验证码
     * @param password 密码
     * @param m_recommend_account VIP用户推荐码(即VIP用户手机号)
     * @param what
     * @param apiListener
     */
    public void register(String account, String verify,String password,String m_recommend_account, int what, ApiListener apiListener){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/register");
        requestParams.addBodyParameter("account",account);
        requestParams.addBodyParameter("verify",verify);
        requestParams.addBodyParameter("password",password);
        requestParams.addBodyParameter("m_recommend_account",m_recommend_account);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

    /**
     * 登录
     * @param account 手机号
     * @param password 密码
     * @param what
     * @param apiListener
     */
    public void login(String account, String password, int what, ApiListener apiListener){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/login");
        requestParams.addBodyParameter("account",account);
        requestParams.addBodyParameter("password",password);
        new HttpUtil().doPost(what,requestParams,apiListener);
    }
}
