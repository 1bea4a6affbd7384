/*
 * Builds RetResult envelopes for success and error replies, and can write one as JSON directly to
 * a servlet response. Most builders pass the message through I18nUtil.message, either as a key or
 * as an EnumResultCode. The four-argument success and the three-argument error store the message
 * text unchanged. Builders that take an EnumResultCode use its numeric code, turned into a string,
 * as the message key.
 */
package com.dorrevex.share.utils;

import com.dorrevex.share.common.enums.EnumResultCode;
import com.dorrevex.share.model.bean.RetResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResultUtil {

    /**
     * 成功
     *
     * @param obj
     * @return
     */
    public static RetResult success(Object obj) {
        RetResult res = new RetResult();
        res.setCode(EnumResultCode.SUCCESS.getCode());
        // The message is resolved from the SUCCESS enum value itself rather than from a string
        // key.
        res.setMsg(I18nUtil.message(EnumResultCode.SUCCESS));
        res.setData(obj);
        return res;
    }

    /**
     * 返回RetResult带消息
     *
     * @param
     * @return
     */
    public static RetResult success(String msg) {
        RetResult res = new RetResult();
        res.setCode(EnumResultCode.SUCCESS.getCode());
        // data stays null, so the reply carries only the translated message.
        res.setData(null);
        //国际化
        res.setMsg(I18nUtil.message(msg));
        return res;
    }

    /**
     * 返回RetResult带消息
     *
     * @param
     * @return
     */
    public static RetResult success(String msg,Object []objects) {
        RetResult res = new RetResult();
        res.setCode(EnumResultCode.SUCCESS.getCode());
        // The objects array supplies the arguments for the message looked up by the key msg.
        res.setData(null);
        //国际化
        res.setMsg(I18nUtil.message(msg, objects));
        System.out.println(res.getMsg());
        return res;
    }

    /**
     * 成功
     *
     * @param obj
     * @return
     */
    public static RetResult success(Object obj,String msg) {
        RetResult res = new RetResult();
        res.setCode(EnumResultCode.SUCCESS.getCode());
        res.setMsg(I18nUtil.message(msg));
        res.setData(obj);
        return res;
    }

    /**
     * 成功
     *
     * @param obj
     * @return
     */
    public static RetResult success(Integer code, Object obj, String msg) {
        RetResult res = new RetResult();
        // The caller chooses the code, so this builder can carry a code other than SUCCESS while
        // still setting data and a translated message.
        res.setCode(code);
        res.setMsg(I18nUtil.message(msg));
        res.setData(obj);
        return res;
    }

    /**
     * 返回RetResult带分页参数
     *
     * @param
     * @return
     */
    public static RetResult success(Object obj, long pageTotal) {
        RetResult res = new RetResult();
        res.setCode(EnumResultCode.SUCCESS.getCode());
        res.setMsg(I18nUtil.message(EnumResultCode.SUCCESS));
        res.setData(obj);
        // Only the paging overloads set pageTotal.
        res.setPageTotal(pageTotal);
        return res;
    }

    /**
     * 返回RetResult带分页参数
     *
     * @param
     * @return
     */
    public static RetResult success(EnumResultCode resultCode, Object obj, long pageTotal) {
        RetResult res = new RetResult();
        res.setCode(resultCode.getCode());
        // The message key is the code as text: a code n looks up the key String.valueOf(n).
        res.setMsg(I18nUtil.message(String.valueOf(resultCode.getCode())));
        res.setData(obj);
        res.setPageTotal(pageTotal);
        return res;
    }

    public static RetResult success(Integer code, Object obj, String msg, long pageTotal) {
        RetResult res = new RetResult();
        res.setCode(code);
        // msg is stored as given, with no translation.
        res.setMsg(msg);
        res.setData(obj);
        res.setPageTotal(pageTotal);
        return res;
    }

    /**
     * 成功
     *
     * @return
     */
    public static RetResult success() {
        // Delegates to success(String) with the SUCCESS code as text as the key, so data is null.
        // This differs from success(Object), which translates through the enum value.
        return success(String.valueOf(EnumResultCode.SUCCESS.getCode()));
    }

    /**
     * 错误
     *
     * @param
     * @return
     */
    public static RetResult error(String msg) {
        RetResult res = new RetResult();
        // The code here is always SYSTEM_ERROR; error(Integer, String) lets the caller pick
        // another.
        res.setCode(EnumResultCode.SYSTEM_ERROR.getCode());
        /*国际化*/
        res.setMsg(I18nUtil.message(msg));

        return res;
    }

    /**
     * 错误
     *
     * @param
     * @return
     */
    public static RetResult error(Integer code, String msg) {
        RetResult res = new RetResult();
        res.setCode(code);
        /*国际化*/
        res.setMsg(I18nUtil.message(msg));

        return res;
    }

    /**
     * 错误
     *
     * @param
     * @return
     */
    public static RetResult error(EnumResultCode resultCode) {
        RetResult res = new RetResult();
        res.setCode(resultCode.getCode());
        // Like the three-argument success with an enum, this uses the code as text for the message
        // key.
        res.setMsg(I18nUtil.message(String.valueOf(resultCode.getCode())));
        return res;
    }

    /**
     * 错误
     *
     * @param
     * @return
     */
    public static RetResult error(Integer code, String msg, Object obj) {
        RetResult res = new RetResult();
        res.setCode(code);
        res.setData(obj);
        // Unlike the other error builders, this one does not translate msg.
        res.setMsg(msg);

        return res;
    }

    /**
     * 包装HttpServletResponse
     * @param request
     * @param response
     * @param retResult
     * @return
     * @throws IOException
     */
    public static HttpServletResponse getResponse(ServletRequest request, ServletResponse response, RetResult retResult) throws IOException {
        // A new Gson with default settings is built on each call, so null fields such as data are
        // left out of the JSON.
        Gson gson = new GsonBuilder().create();
        String resultString = gson.toJson(retResult);
        HttpServletRequest httpServletRequest = (HttpServletRequest) request;
        HttpServletResponse httpServletResponse = (HttpServletResponse) response;
        // Allow-Origin echoes the request's Origin header, and Allow-Headers echoes
        // Access-Control-Request-Headers.
        httpServletResponse.setHeader("Access-control-Allow-Origin", httpServletRequest.getHeader("Origin"));
        httpServletResponse.setHeader("Access-Control-Allow-Methods", "GET,POST,OPTIONS,PUT,DELETE");
        httpServletResponse.setHeader("Access-Control-Allow-Headers", httpServletRequest.getHeader("Access-Control-Request-Headers"));
        httpServletResponse.setCharacterEncoding("UTF-8");
        httpServletResponse.setContentType("application/json;charset=UTF-8");
        // The status is 203 (SC_NON_AUTHORITATIVE_INFORMATION), not 200.
        httpServletResponse.setStatus(HttpServletResponse.SC_NON_AUTHORITATIVE_INFORMATION);
        // Headers, encoding and status are set before the body is written, because writing through
        // the writer can commit the response and later header changes would be lost.
        httpServletResponse.getWriter().write(resultString);
        return httpServletResponse;
    }
}
