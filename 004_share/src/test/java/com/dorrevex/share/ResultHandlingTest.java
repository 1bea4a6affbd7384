/*
 * Covers the two ways a RetResult is made. ResultUtil builds it directly from data, a message
 * constant or an EnumResultCode, and GlobalExceptionHandler builds it from exceptions thrown by
 * controllers. A standalone MockMvc with that handler as controller advice calls a throwing
 * controller and reads code and msg from the JSON body. The expected messages show that message
 * constants and numeric code strings are turned into message text.
 */
package com.dorrevex.share;

import com.dorrevex.lib.response.exception.ApiException;
import com.dorrevex.share.common.constant.ResultMsgConstants;
import com.dorrevex.share.common.enums.EnumResultCode;
import com.dorrevex.share.exceptions.BusinessException;
import com.dorrevex.share.exceptions.GlobalExceptionHandler;
import com.dorrevex.share.exceptions.ParamException;
import com.dorrevex.share.model.bean.RetResult;
import com.dorrevex.share.model.input.profit.ClientWaitlistProfit;
import com.dorrevex.share.utils.ResultUtil;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * 统一返回结果与全局异常处理
 */
class ResultHandlingTest {

    @Test
    void resultUtilFillsCodeAndTranslatedMessage() {
        RetResult ok = ResultUtil.success(List.of("a"));
        assertEquals(200, ok.getCode());
        assertEquals("成功", ok.getMsg());
        assertEquals(List.of("a"), ok.getData());
        assertEquals("成功", ResultUtil.success().getMsg());
        assertEquals("新增成功", ResultUtil.success(ResultMsgConstants.ADD_SUCCESS).getMsg());

        // The two-argument success puts the Long into pageTotal rather than into data.
        RetResult page = ResultUtil.success("rows", 7L);
        assertEquals(7L, page.getPageTotal());
        assertEquals("成功", page.getMsg());

        RetResult notFound = ResultUtil.error(EnumResultCode.NOT_FIND_USER);
        assertEquals(100001, notFound.getCode());
        assertEquals("未找到该用户信息", notFound.getMsg());

        // A message constant brings its own code: delete failure gives 500 here, and update
        // failure gives 501 in the last test.
        RetResult failed = ResultUtil.error(ResultMsgConstants.DELETE_FAILED);
        assertEquals(500, failed.getCode());
        assertEquals("删除失败", failed.getMsg());
        // A code given as a string is looked up, so 900002 yields the same parameter-error text
        // that PARAMS_ERROR gives.
        assertEquals("参数错误", ResultUtil.error(400, "900002").getMsg());
    }

    @RestController
    static class FailingController {
        @GetMapping("/business")
        void business() {
            throw new BusinessException(EnumResultCode.NOT_FIND_BILL);
        }

        @GetMapping("/param")
        void param() {
            throw new ParamException(EnumResultCode.PARAMS_ERROR);
        }

        @GetMapping("/api")
        void api() throws ApiException {
            throw new ApiException(1001, "接口失败", null);
        }

        @PostMapping("/valid")
        void valid(@Valid @RequestBody Input input) {
        }

        @PostMapping("/profit")
        void profit(@Valid @RequestBody ClientWaitlistProfit profit) {
        }
    }

    static class Input {
        @NotBlank(message = "名称不能为空")
        public String name;
    }

    @Test
    void handlerTurnsExceptionsIntoRetResult() throws Exception {
        MockMvc mvc = MockMvcBuilders.standaloneSetup(new FailingController())
                .setControllerAdvice(new GlobalExceptionHandler()).build();

        // A business exception still answers HTTP 200; the failure is carried only in the body's
        // code and msg.
        mvc.perform(get("/business")).andExpect(status().isOk())
                .andExpect(jsonPath("$.code").value(200001))
                .andExpect(jsonPath("$.msg").value("未找到该结算单"));
        mvc.perform(get("/param"))
                .andExpect(jsonPath("$.code").value(900002))
                .andExpect(jsonPath("$.msg").value("参数错误"));
        mvc.perform(get("/api"))
                .andExpect(jsonPath("$.code").value(1001))
                .andExpect(jsonPath("$.msg").value("接口失败"));
        // A validation failure maps to the parameter-error code but keeps the constraint's own
        // message.
        mvc.perform(post("/valid").contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"\"}"))
                .andExpect(jsonPath("$.code").value(900002))
                .andExpect(jsonPath("$.msg").value("名称不能为空"));
        // ClientWaitlistProfit rejects this body, and the expected msg is that class's constraint
        // message rather than the generic parameter-error text.
        mvc.perform(post("/profit").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"poolMid\":\"p\",\"hashPower\":1,\"realProfit\":1,\"profitFee\":0,\"date\":\"2026-01-02\"}"))
                .andExpect(jsonPath("$.code").value(900002))
                .andExpect(jsonPath("$.msg").value("总收益"));
    }

    @Test
    void businessExceptionWithPlainTextIsTranslated() {
        // The handler is called directly with a null request and still builds the result; data
        // stays null for an exception.
        RetResult res = new GlobalExceptionHandler().businessExceptionHandler(null,
                new BusinessException(ResultMsgConstants.UPDATE_FAILED));
        assertEquals(501, res.getCode());
        assertEquals("修改失败", res.getMsg());
        assertNull(res.getData());
    }
}
