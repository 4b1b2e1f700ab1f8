/*
 * Base for controllers: reads the signed-in UserSession from the HTTP session, supplies the
 * configured tenant and channel, and turns request parameters into a map. Subclasses supply
 * getContext.
 */
package com.altelio.laser.controller.springmvc;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

/**
 * 控制器基类：会话用户、租户、渠道与请求参数
 */
public abstract class SpringmvcController {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Neither placeholder has a default, so a missing tenantCode or channel property stops the
     * context from starting.
     */
    @Value("${tenantCode}")
    private String tenantCode;

    @Value("${channel}")
    private String channel;

    protected abstract String getContext();

    protected UserSession getUserSession(HttpServletRequest request) {
        // getSession(false) never creates a session, so a signed-out request, or a session without
        // this attribute, yields null.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(UserSession.class.getName());
    }

    protected String getTenantCode(HttpServletRequest request) {
        // The request is ignored; every caller gets the one value of the tenantCode property, and
        // getChannel works the same way.
        return tenantCode;
    }

    protected String getChannel(HttpServletRequest request) {
        return channel;
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> param = new HashMap<>();
        // Only the first value of a repeated parameter is kept: giftId=1&giftId=2 gives "1", so id
        // lists such as giftId "1,2" have to be sent as one comma-joined value, as the tests do.
        request.getParameterMap().forEach((name, values) -> param.put(name, values[0]));
        // Put after the parameters so that a client-sent tenantCode is overwritten.
        param.put("tenantCode", getTenantCode(request));
        return param;
    }

    /** the answer over several ids: the first failure kept, else the latest answer */
    protected HtmlJsonReBean firstFailure(HtmlJsonReBean kept, HtmlJsonReBean next) {
        // For example, answers success, error, success fold as: null to success, success to error,
        // then error kept.
        return null == kept || StringUtils.isBlank(kept.getErrorCode()) ? next : kept;
    }

    protected Map<String, Object> getQueryMapParam(String names, Object[] values) {
        Map<String, Object> param = new HashMap<>();
        // Names are not trimmed, so "a, b" yields the key " b"; fewer values than names throws
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        String[] name = names.split(",");
        for (int i = 0; i < name.length; i++) {
            param.put(name[i], values[i]);
        }
        return param;
    }
}
