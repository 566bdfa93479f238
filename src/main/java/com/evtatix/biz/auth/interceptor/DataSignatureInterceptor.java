/*
 * Checks, before the handler runs, that a request carries a fresh timestamp and an MD5 signature
 * over the shared key, that timestamp and the request data. The data is the raw body when there is
 * one; otherwise it is the non-multipart parameters flattened in key order. Data, timestamp and
 * sign are gathered into a BaseRequest. The checks run in order: missing timestamp, expired
 * timestamp, blank sign, then sign mismatch, and each failure answers with its own status info and
 * returns false.
 */
package com.evtatix.biz.auth.interceptor;

import com.tongtech.tfw.backend.common.biz.models.BaseRequest;
import com.tongtech.tfw.backend.common.constants.SignatureConstants;
import com.tongtech.tfw.backend.common.constants.enumeration.BaseStatusEnum;
import com.tongtech.tfw.backend.common.models.response.ResponseInfo;
import com.tongtech.tfw.backend.common.request.RequestUtil;
import com.tongtech.tfw.backend.common.response.ResponseUtil;
import com.tongtech.tfw.backend.core.helper.ObjectHelper;
import com.tongtech.tfw.backend.core.helper.StringHelper;
import com.tongtech.tfw.backend.core.helper.map.MapKeyComparator;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.multipart.support.StandardServletMultipartResolver;
import org.springframework.web.servlet.HandlerInterceptor;

public class DataSignatureInterceptor implements HandlerInterceptor {
    private static final Logger log = LoggerFactory.getLogger(DataSignatureInterceptor.class);

    /**
     * When true, GET requests skip every check.
     */
    @Value("${auth.sign.ignoreGet:false}")
    private boolean ignoreGet;

    /**
     * Allowed age of a timestamp in milliseconds, compared with System.currentTimeMillis(); the
     * default of 36000 is 36 seconds.
     */
    @Value("${auth.sign.timeGap:36000}")
    private long timeGap;

    private String signKey = "<SIGN_KEY>";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {

        if (ignoreGet && RequestUtil.isGet(request)) {
            return true;
        }

        // A gap below the minimum is replaced with the default valid gap. Because the field itself
        // is overwritten, the new value holds for later requests too.
        if (ObjectHelper.isEmpty(timeGap) || timeGap < SignatureConstants.TIMESTAMP_MIN_GAP) {
            timeGap = SignatureConstants.TIMESTAMP_VALID_GAP;
        }

        log.info("Time Gap value = " + timeGap);

        // Exposes the key to later code through a request attribute.
        request.setAttribute("signKey", signKey);

        BaseRequest<String> params = new BaseRequest<>();

        String requestBody = RequestUtil.getRequestBody(request);
        // The body wins; parameters are used only when the body is empty.
        if (StringHelper.isNotEmpty(requestBody)) {
            params.setData(requestBody);
        } else {
            StringBuilder data = new StringBuilder();
            StandardServletMultipartResolver multipartResolver = new StandardServletMultipartResolver();
            // Multipart requests add nothing, so their data is an empty string.
            if (!multipartResolver.isMultipart(request)) {
                Map<String, String[]> paramMap = request.getParameterMap();
                if (ObjectHelper.isNotEmpty(paramMap) && paramMap.size() > 0) {
                    // Sorting by key makes the signed string independent of parameter order.
                    paramMap = MapKeyComparator.sortMapByKey(paramMap);
                }
                for (String key : paramMap.keySet()) {
                    // Each entry becomes the key followed by its values without the brackets, e.g.
                    // a=[1] and b=[x,y] give "a1bx, y".
                    final String value = Arrays.toString(paramMap.get(key));
                    data.append(key).append(StringHelper.substring(value, 1, value.length() - 1));
                }
            }
            params.setData(data.toString());
        }


        params.setTimestamp(RequestUtil.getTimestamp(request));
        params.setSign(RequestUtil.getDataSign(request));

        if(ObjectHelper.isEmpty(params.getTimestamp())) {
            sendSignFail(request, response, BaseStatusEnum.UN_TIMESTAMP.transform());
            return false;
        }

        // E.g. a timestamp of 1000 with a gap of 36000 is rejected once the clock passes 37000.
        if (System.currentTimeMillis() > (params.getTimestamp() + timeGap)) {
            log.info("Timestamp expired, current: " + System.currentTimeMillis() + " , received: " + params.getTimestamp());
            sendSignFail(request, response, BaseStatusEnum.UN_VALID_TIMESTAMP.transform());
            return false;
        }

        if (StringHelper.isBlank(params.getSign())) {
            sendSignFail(request, response, BaseStatusEnum.UN_SIGN.transform());
            return false;
        }

        //MD5(signKey+timestamp+data)
        String calculateSign = DigestUtils.md5Hex(
                (signKey + params.getTimestamp() + params.jsonFormat()).getBytes(StandardCharsets.UTF_8));
        // The expected sign is the MD5 hex of the key, the timestamp and jsonFormat() joined and
        // encoded as UTF-8. The comparison ignores case, so upper- or lower-case hex both pass.
        if (!calculateSign.equalsIgnoreCase(params.getSign())) {
            log.info("Signature Fail, receive : "
                    + params.getSign() + " , Timestamp : " + params.getTimestamp());
            sendSignFail(request, response, BaseStatusEnum.SIGN_ERROR.transform());
            return false;
        }

        return true;
    }

    private void sendSignFail(HttpServletRequest request, HttpServletResponse response, ResponseInfo apiStatusInfo) {
        // Signature failures keep HTTP 200; the failure is carried only in the status info.
        response.setStatus(HttpServletResponse.SC_OK);
        ResponseUtil.response(request, response, apiStatusInfo, null);
    }

}
