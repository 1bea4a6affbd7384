/*
 * Turns exceptions thrown from Spring MVC controllers into RetResult error bodies built by
 * ResultUtil.error, each with a null data part. Spring picks the handler whose declared exception
 * type is nearest the thrown one, so BusinessException and ParamException keep their own code,
 * other RuntimeExceptions map to UN_KNOW_ERROR, and any other Exception maps to SYSTEM_ERROR. Each
 * handler first logs the message with the request URL and HTTP method when a request is present;
 * for a null request logging is skipped, but the response is still built.
 */
package com.dorrevex.share.exceptions;

import com.dorrevex.lib.response.exception.ApiException;
import com.dorrevex.share.common.enums.EnumResultCode;
import com.dorrevex.share.model.bean.RetResult;
import com.dorrevex.share.utils.ResultUtil;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class GlobalExceptionHandler {

  private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

  @ExceptionHandler({MethodArgumentNotValidException.class, BindException.class})
  @ResponseStatus(HttpStatus.OK)
  @ResponseBody
  public RetResult handleMethodArgumentNotValidException(HttpServletRequest request, Exception e){
    // Stays empty when the request is null, so the response message is then an empty string.
    StringBuilder errorInfo = new StringBuilder();
    if(Objects.nonNull(request)) {
      BindingResult bindingResult = null;
      // Spring routes only the two registered types here, so one of these two checks sets
      // bindingResult before the loop reads it.
      if (e instanceof MethodArgumentNotValidException) {
        bindingResult = ((MethodArgumentNotValidException) e).getBindingResult();
      }
      if (e instanceof BindException) {
        bindingResult = ((BindException)e).getBindingResult();
      }
      // Joins the default messages of all field errors with commas, e.g. errors 'must not be null'
      // and 'must be positive' give 'must not be null,must be positive'; global errors that are
      // not tied to a field are left out.
      for(int i = 0; i < bindingResult.getFieldErrors().size(); i++){
        if(i > 0){
          errorInfo.append(",");
        }
        FieldError fieldError = bindingResult.getFieldErrors().get(i);
        errorInfo.append(fieldError.getDefaultMessage());
      }
      StringBuffer requestUrlBuffer = request.getRequestURL();
      String method = request.getMethod();
      // Falls back to the URI path alone when getRequestURL returns null.
      String requestUrl = Objects.isNull(requestUrlBuffer)?request.getRequestURI():requestUrlBuffer.toString();
      log.info("MethodArgumentNotValidException - 参数错误：{}, \n请求URL: [{}], \n请求方式: [{}]\n详情: [{}]", e.getMessage(), requestUrl, method, errorInfo);
    }

    // The body carries PARAMS_ERROR and the joined text, and @ResponseStatus keeps the HTTP status
    // at 200.
    return ResultUtil.error(EnumResultCode.PARAMS_ERROR.getCode(), errorInfo.toString(), null);
  }

  @ExceptionHandler(BusinessException.class)
  public RetResult businessExceptionHandler(HttpServletRequest request, BusinessException e){
    if(Objects.nonNull(request)) {
      StringBuffer requestUrlBuffer = request.getRequestURL();
      String method = request.getMethod();
      String requestUrl = Objects.isNull(requestUrlBuffer)?request.getRequestURI():requestUrlBuffer.toString();
      // Three placeholders take the first three arguments; SLF4J treats the trailing exception as
      // the throwable and logs its stack trace.
      log.info("BusinessException：{}, \n请求URL: [{}], \n请求方式: [{}]\n", e.getMessage(), requestUrl, method, e);
    }

    return ResultUtil.error(e.getCode(), e.getMessage(), null);
  }


  @ExceptionHandler(ParamException.class)
  public RetResult paramExceptionHandler(HttpServletRequest request, ParamException e){
    if(Objects.nonNull(request)) {
      StringBuffer requestUrlBuffer = request.getRequestURL();
      String method = request.getMethod();
      String requestUrl = Objects.isNull(requestUrlBuffer)?request.getRequestURI():requestUrlBuffer.toString();
      log.info("ParamException：{}, \n请求URL: [{}], \n请求方式: [{}]\n", e.getMessage(), requestUrl, method, e);
    }

    return ResultUtil.error(e.getCode(), e.getMessage(), null);
  }

  @ExceptionHandler(RuntimeException.class)
  public RetResult runtimeExceptionHandler(HttpServletRequest request, RuntimeException e){
    if(Objects.nonNull(request)) {
      StringBuffer requestUrlBuffer = request.getRequestURL();
      String method = request.getMethod();
      String requestUrl = Objects.isNull(requestUrlBuffer)?request.getRequestURI():requestUrlBuffer.toString();
      // Messages beginning with the unsupported-GET text are logged at warn, and every other
      // runtime exception is logged at error with its stack trace; the null check keeps startsWith
      // from being called on a missing message.
      if(e.getMessage() != null && e.getMessage().startsWith("Request method 'GET' not supported")){
        log.warn("RuntimeException：{}, \n请求URL: [{}], \n请求方式: [{}]\n", e.getMessage(), requestUrl, method, e);
      } else {
        log.error("RuntimeException：{}, \n请求URL: [{}], \n请求方式: [{}]\n", e.getMessage(), requestUrl, method, e);
      }

    }

    // The exception's own message, which may be null, goes back to the client with UN_KNOW_ERROR.
    return ResultUtil.error(EnumResultCode.UN_KNOW_ERROR.getCode(), e.getMessage(), null);
  }

  /**
   * Receives exceptions that no more specific handler in this class matches, and answers with
   * SYSTEM_ERROR.
   */
  @ExceptionHandler(Exception.class)
  public RetResult exceptionHandler(HttpServletRequest request, Exception e){
    if(Objects.nonNull(request)) {
      StringBuffer requestUrlBuffer = request.getRequestURL();
      String method = request.getMethod();
      String requestUrl = Objects.isNull(requestUrlBuffer)?request.getRequestURI():requestUrlBuffer.toString();
      if(e.getMessage() != null && e.getMessage().startsWith("Request method 'GET' not supported")){
        log.warn("Exception：{}, \n请求URL: [{}], \n请求方式: [{}]\n", e.getMessage(), requestUrl, method, e);
      } else {
        log.error("Exception：{}, \n请求URL: [{}], \n请求方式: [{}]\n", e.getMessage(), requestUrl, method, e);
      }

    }

    return ResultUtil.error(EnumResultCode.SYSTEM_ERROR.getCode(), e.getMessage(), null);
  }

  @ExceptionHandler(ApiException.class)
  public RetResult apiExceptionHandler(HttpServletRequest request, ApiException e){
    if(Objects.nonNull(request)) {
      StringBuffer requestUrlBuffer = request.getRequestURL();
      String method = request.getMethod();
      String requestUrl = Objects.isNull(requestUrlBuffer)?request.getRequestURI():requestUrlBuffer.toString();
      // Always logged at error, unlike the GET-method check in the two generic handlers.
      log.error("ApiException：{}, \n请求URL: [{}], \n请求方式: [{}]\n", e.getMessage(), requestUrl, method, e);

    }

    return ResultUtil.error(e.getCode(), e.getMessage(), null);
  }

}
