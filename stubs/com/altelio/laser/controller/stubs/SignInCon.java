package com.altelio.laser.controller.stubs;

import com.altelio.laser.controller.core.auth.UserSession;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stand-in for the platform's sign-in service (outside code, not rebuilt): no passwords. It keeps the
 * UserSession made of the request's userCode, userPcode and userName in the HTTP session, where
 * SpringmvcController.getUserSession finds it.
 */
@Controller
public class SignInCon {

    @RequestMapping(value = "/web/signIn.json")
    @ResponseBody
    public UserSession signIn(HttpServletRequest request, UserSession userSession) {
        request.getSession().setAttribute(UserSession.class.getName(), userSession);
        return userSession;
    }
}
