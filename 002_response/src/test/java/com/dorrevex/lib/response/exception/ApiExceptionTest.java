/*
 * Checks that both exception types take their code and message either from a code/message item or
 * from plain arguments, and which defaults fill the rest.
 */
package com.dorrevex.lib.response.exception;

import com.dorrevex.lib.response.constants.ApiCodeConstants;
import com.dorrevex.lib.response.entity.ApiCodeMessageItem;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ApiExceptionTest {

    @Test
    void exceptionsCarryCodeAndMessage() {
        ApiException byItem = new ApiException(ApiCodeConstants.TOKEN_INVALID, null);
        assertEquals(999998, byItem.getCode());
        assertEquals("token无效或已超时", byItem.getMessage());

        ApiException byDefault = ApiException.ofSelfMsg("失败");
        assertEquals(ApiCodeConstants.DEFAULT_ERROR.getCode(), byDefault.getCode());
        assertEquals("失败", byDefault.getSelfMsg());

        RestException rest = new RestException(new ApiCodeMessageItem(1001, "参数错误"), null);
        // Built from an item, a RestException reports HTTP 200. Built from a status, it keeps that
        // status and gets code 999999, as the last case shows.
        assertEquals(200, rest.getHttpStatus());
        assertEquals(1001, rest.getCode());
        assertEquals("参数错误", rest.getMessage());

        RestException status = new RestException(404, "not found", null);
        assertEquals(404, status.getHttpStatus());
        assertEquals(999999, status.getCode());
    }
}
