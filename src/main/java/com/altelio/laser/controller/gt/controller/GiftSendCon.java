/*
 * Exposes JSON endpoints under /web/gt/giftSend to create, read, update, delete, list and review
 * gift-package send records, each made of a header plus a list of recipient lines. The save and
 * update endpoints parse the paramStr JSON into a send header, copy header values down onto every
 * recipient line, stamp member and tenant values from the session and request, compute recipient
 * and total counts, and hand the header to the send repository. getGiftSend builds a full view
 * from three repositories: the stored header, the gift's giftEnd value and the recipient lines.
 * The review endpoint reuses that view before writing the review result back. The paging endpoints
 * build a parameter map from the request, add ordering, fuzzy and filter keys, and pass it to the
 * same paging query.
 */
package com.altelio.laser.controller.gt.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendlistReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftSendServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftSendlistServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <pre>
 * 模块：礼包性产品发放服务
 * 包：com.altelio.laser.controller.gt.controller
 * 描述：礼包性产品发放服务控制类
 *
 * </pre>
 */
@Controller
@RequestMapping(value = "/web/gt/giftSend", name = "礼包性产品发放服务")
public class GiftSendCon extends SpringmvcController {

    /**
     * Prefix for log keys. Each endpoint appends its own name, giving keys such as
     * gt.giftSend.con.saveGiftSend.
     */
    private static String CODE = "gt.giftSend.con";

    /**
     * Every save, update, delete, state change and page query on send headers goes through this
     * repository.
     */
    @Autowired
    private GtGiftSendServiceRepository gtGiftSendServiceRepository;

    /**
     * Used only by getGiftSend, to load the recipient lines of one send by its send code and
     * tenant code.
     */
    @Autowired
    private GtGiftSendlistServiceRepository gtGiftSendlistServiceRepository;

    /**
     * Used only by getGiftSend, to look up the gift definition and take its giftEnd value.
     */
    @Autowired
    private GtGiftServiceRepository gtGiftServiceRepository;

    /**
     * Returns the fixed context string giftSend to the base controller.
     */
    @Override
    protected String getContext() {
        return "giftSend";
    }

    /**
     * saveGiftSend(增加礼包性产品发放服务)
     *
     * @param paramStr 礼包性产品发放服务模型实体类
     * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
     */
    @RequestMapping(value = "saveGiftSend.json", name = "增加礼包性产品发放服务")
    @ResponseBody
    public HtmlJsonReBean saveGiftSend(HttpServletRequest request, String paramStr) {

        // The checks run in a fixed order: body, session, then parsed recipient list. The first
        // failure returns an error bean, and nothing is saved.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveGiftSend", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveGiftSend", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Only fields present in the JSON are bound. Recipients arrive nested in the header under
        // gtGiftSendlistDomain.
        GtGiftSendDomain gtGiftSendDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, GtGiftSendDomain.class);
        // A send needs at least one recipient. A missing or empty list is rejected with the
        // message that recipient accounts must not be empty.
        if (null == gtGiftSendDomain || null == gtGiftSendDomain.getGtGiftSendlistDomain() || gtGiftSendDomain.getGtGiftSendlistDomain().size() == 0) {
            logger.error(CODE + ".saveGiftSend.giftSendlist", "giftSendlist is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "接收账户不能为空");
        }
        List<GtGiftSendlistReDomain> gtGiftSendlistDomain = gtGiftSendDomain.getGtGiftSendlistDomain();
        // 循环生成发放记录列表数据
        int i = 0;
        // Each line receives the gift code, names, per-person count, company, dataState and card
        // end date from the header. Header values therefore override those same fields in the
        // line's own JSON.
        for (GtGiftSendlistReDomain gtGiftSendlistDomain1 : gtGiftSendlistDomain) {
            // i counts loop passes, so it ends equal to the list size.
            i++;
            gtGiftSendlistDomain1.setGiftCode(gtGiftSendDomain.getGiftCode());
            gtGiftSendlistDomain1.setGiftName(gtGiftSendDomain.getGiftName());
            gtGiftSendlistDomain1.setGiftSendName(gtGiftSendDomain.getGiftSendName());
            gtGiftSendlistDomain1.setGiftNum(gtGiftSendDomain.getGiftSendNum());
            gtGiftSendlistDomain1.setCompanyCode(gtGiftSendDomain.getCompanyCode());
            gtGiftSendlistDomain1.setCompanyShortname(gtGiftSendDomain.getCompanyShortname());
            gtGiftSendlistDomain1.setDataState(gtGiftSendDomain.getDataState());
            gtGiftSendlistDomain1.setGiftCardEnddate(gtGiftSendDomain.getGiftCardEnddate());
        }
        // The session user is recorded as the sender. Both the plain and the S-prefixed member
        // code and name get the same session values.
        gtGiftSendDomain.setMemberName(userSession.getUserName());
        gtGiftSendDomain.setMemberCode(userSession.getUserPcode());
        gtGiftSendDomain.setMemberScode(userSession.getUserPcode());
        gtGiftSendDomain.setMemberSname(userSession.getUserName());
        // A send saved here starts with sendState 0, while saveGiftSendToPC starts it at 1.
        gtGiftSendDomain.setSendState(0);// 送货状态默认为未送货
        gtGiftSendDomain.setTenantCode(getTenantCode(request));
        gtGiftSendDomain.setEmployeeNum(BigDecimal.valueOf(i));// 设置接收人数
        // Example: with 3 recipients and giftSendNum 2, employeeNum is 3 and giftSendAllnum is 3 *
        // 2 = 6. Only the intValue of giftSendNum is used, so any fractional part is dropped
        // before multiplying.
        gtGiftSendDomain.setGiftSendAllnum(BigDecimal.valueOf(i * gtGiftSendDomain.getGiftSendNum().intValue()));// 设置发放总次数
        return gtGiftSendServiceRepository.saveGiftSend(gtGiftSendDomain);

    }

    /**
     * saveGiftSendToPC(PC端企业发放礼包)
     *
     * @param paramStr 礼包性产品发放服务模型实体类
     * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
     */
    @RequestMapping(value = "saveGiftSendToPC.json", name = "PC端企业发放礼包")
    @ResponseBody
    public HtmlJsonReBean saveGiftSendToPC(HttpServletRequest request, String paramStr) {

        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveGiftSendToPC", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveGiftSendToPC", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        GtGiftSendDomain gtGiftSendDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, GtGiftSendDomain.class);
        if (null == gtGiftSendDomain || null == gtGiftSendDomain.getGtGiftSendlistDomain() || gtGiftSendDomain.getGtGiftSendlistDomain().size() == 0) {
            logger.error(CODE + ".saveGiftSendToPC.giftSendlist", "giftSendlist is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "接收账户不能为空");
        }
        // Unlike saveGiftSend, the company code and short name come from the session user and
        // replace any values sent in the JSON.
        gtGiftSendDomain.setCompanyCode(userSession.getUserPcode());
        gtGiftSendDomain.setCompanyShortname(userSession.getUserName());
        List<GtGiftSendlistReDomain> gtGiftSendlistDomain = gtGiftSendDomain.getGtGiftSendlistDomain();
        int i = 0;
        if (null != gtGiftSendlistDomain) {
            // The recipient count is taken from the list size here instead of being counted in the
            // loop.
            i = gtGiftSendlistDomain.size();
            // 循环生成发放记录列表数据
            for (GtGiftSendlistReDomain gtGiftSendlistDomain1 : gtGiftSendlistDomain) {
                gtGiftSendlistDomain1.setGiftCode(gtGiftSendDomain.getGiftCode());
                gtGiftSendlistDomain1.setGiftName(gtGiftSendDomain.getGiftName());
                gtGiftSendlistDomain1.setGiftSendName(gtGiftSendDomain.getGiftSendName());
                gtGiftSendlistDomain1.setGiftNum(gtGiftSendDomain.getGiftSendNum());
                gtGiftSendlistDomain1.setCompanyCode(userSession.getUserPcode());
                gtGiftSendlistDomain1.setCompanyShortname(userSession.getUserName());
                // The tenant code is stamped on each line here but not in saveGiftSend. dataState
                // is not copied down on this path.
                gtGiftSendlistDomain1.setTenantCode(getTenantCode(request));
                gtGiftSendlistDomain1.setGiftCardEnddate(gtGiftSendDomain.getGiftCardEnddate());
            }
        }

        gtGiftSendDomain.setMemberName(userSession.getUserName());
        gtGiftSendDomain.setMemberCode(userSession.getUserPcode());
        gtGiftSendDomain.setMemberScode(userSession.getUserPcode());
        gtGiftSendDomain.setMemberSname(userSession.getUserName());
        // Sends created from this endpoint start with sendState 1.
        gtGiftSendDomain.setSendState(1);// 送货 状态默认为送货中
        gtGiftSendDomain.setTenantCode(getTenantCode(request));
        gtGiftSendDomain.setEmployeeNum(BigDecimal.valueOf(i));// 设置接收人数
        gtGiftSendDomain.setGiftSendAllnum(BigDecimal.valueOf(i * gtGiftSendDomain.getGiftSendNum().intValue()));// 设置发放总次数
        return gtGiftSendServiceRepository.saveGiftSend(gtGiftSendDomain);

    }

    /**
     * getGiftSend(获取礼包性产品发放服务信息)
     *
     * @param giftSendId 主键ID
     * @return: com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain
     */
    @RequestMapping(value = "getGiftSend.json", name = "获取礼包性产品发放服务信息")
    @ResponseBody
    public GtGiftSendReDomain getGiftSend(Integer giftSendId) {
        // Returns null, not an error bean, for a blank id or an unknown record.
        // updateGiftSendVerifyState relies on that null to stop.
        if (StringUtils.isBlank(giftSendId)) {
            logger.error(CODE + ".getGiftSend", "giftSendId is null");
            return null;
        }
        GtGiftSendReDomain gtGiftSendReDomain = gtGiftSendServiceRepository.getGiftSend(giftSendId);
        if (null == gtGiftSendReDomain) {
            logger.error(CODE + ".getGiftSend", "gtGiftSendReDomain is null");
            return null;
        }
        // The gift is looked up by the stored send's tenant and gift code. If no gift is found,
        // giftEnd keeps whatever the stored send holds.
        GtGiftDomain gtGiftDomain = gtGiftServiceRepository.getGiftByCode(gtGiftSendReDomain.getTenantCode(), gtGiftSendReDomain.getGiftCode());
        if (null != gtGiftDomain) {
            gtGiftSendReDomain.setGiftEnd(gtGiftDomain.getGiftEnd());
        }
        // The key list and the value array line up by position, so recipient lines are selected by
        // the send code and tenant code of the loaded header.
        Map<String, Object> amap = getQueryMapParam("giftSendCode,tenantCode",
                new Object[]{gtGiftSendReDomain.getGiftSendCode(), gtGiftSendReDomain.getTenantCode()});
        // Only the list from the page result is kept and attached to the header returned to the
        // caller.
        gtGiftSendReDomain.setGtGiftSendlistDomain(gtGiftSendlistServiceRepository.queryGiftSendlistPage(amap).getList());
        return gtGiftSendReDomain;
    }

    /**
     * updateGiftSend(更新礼包性产品发放服务)
     *
     * @param paramStr 礼包性产品发放服务模型实体类
     * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
     */
    @RequestMapping(value = "updateGiftSend.json", name = "更新礼包性产品发放服务")
    @ResponseBody
    public HtmlJsonReBean updateGiftSend(HttpServletRequest request, String paramStr) {

        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateGiftSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateGiftSend", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        GtGiftSendDomain gtGiftSendDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, GtGiftSendDomain.class);
        if (null == gtGiftSendDomain || null == gtGiftSendDomain.getGtGiftSendlistDomain() || gtGiftSendDomain.getGtGiftSendlistDomain().size() == 0) {
            logger.error(CODE + ".updateGiftSend.gtGiftSendlist", "gtGiftSendlist is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "接收账户不能为空");
        }
        List<GtGiftSendlistReDomain> gtGiftSendlistDomain = gtGiftSendDomain.getGtGiftSendlistDomain();

        // 循环填充发放记录列表数据
        for (GtGiftSendlistReDomain gtGiftSendlistDomain1 : gtGiftSendlistDomain) {
            gtGiftSendlistDomain1.setGiftCode(gtGiftSendDomain.getGiftCode());
            gtGiftSendlistDomain1.setGiftName(gtGiftSendDomain.getGiftName());
            gtGiftSendlistDomain1.setGiftSendName(gtGiftSendDomain.getGiftSendName());
            gtGiftSendlistDomain1.setGiftNum(gtGiftSendDomain.getGiftSendNum());
        }
        // Only the S-prefixed member fields take session values. memberCode and memberName keep
        // what the JSON carried.
        gtGiftSendDomain.setMemberScode(userSession.getUserPcode());
        gtGiftSendDomain.setMemberSname(userSession.getUserName());
        gtGiftSendDomain.setTenantCode(getTenantCode(request));
        // The counts are recomputed from the submitted list with the same formula as on save: 4
        // lines and giftSendNum 3 give 4 and 12.
        gtGiftSendDomain.setEmployeeNum(BigDecimal.valueOf(gtGiftSendlistDomain.size()));// 设置接收人数
        gtGiftSendDomain.setGiftSendAllnum(BigDecimal.valueOf(gtGiftSendlistDomain.size() * gtGiftSendDomain.getGiftSendNum().intValue()));// 设置发放总次数
        // Every update through this endpoint is sent with editFlag 1.
        gtGiftSendDomain.setEditFlag("1");
        return gtGiftSendServiceRepository.updateGiftSend(gtGiftSendDomain);
    }

    /**
     * deleteGiftSend(删除礼包性产品发放服务)
     *
     * @param giftSendId 主键ID
     * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
     */
    @RequestMapping(value = "deleteGiftSend.json", name = "删除礼包性产品发放服务")
    @ResponseBody
    public HtmlJsonReBean deleteGiftSend(Integer giftSendId) {
        // Deletion is by the numeric primary key, and the repository's result bean is returned as
        // is.
        if (StringUtils.isBlank(giftSendId)) {
            logger.error(CODE + ".deleteGiftSend", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return gtGiftSendServiceRepository.deleteGiftSend(giftSendId);
    }

    /**
     * queryGiftSendPage(查询礼包性产品发放服务分页列表)
     *
     * @return: com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain>
     */
    @RequestMapping(value = "queryGiftSendPage.json", name = "查询礼包性产品发放服务分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftSendReDomain> queryGiftSendPage(HttpServletRequest request) {
        // The order and fuzzy flags are added only when the request produced a map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return gtGiftSendServiceRepository.queryGiftSendPage(param);
    }


    /**
     * queryGiftSendPageVerifyState(平台查询礼包发放审核分页列表)
     * 平台端查询使用
     *
     * @return: com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain>
     */
    @RequestMapping(value = "queryGiftSendPageVerifyState.json", name = "平台查询礼包发放审核分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftSendReDomain> queryGiftSendPageVerifyState(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Adding notSendDataState 2 keeps logically deleted sends out of the platform review list.
        param.put("notSendDataState", 2);// 排除逻辑删除数据
        return gtGiftSendServiceRepository.queryGiftSendPage(param);
    }

    /**
     * queryGiftSendPageToB(wap端企业查询礼包性产品发放服务分页列表)
     *
     * @param giftSendName 发放名称
     * @param dataState    状态
     * @return: com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain>
     */
    @RequestMapping(value = "queryGiftSendPageToB.json", name = "wap端企业查询礼包性产品发放服务分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftSendReDomain> queryGiftSendPageToB(HttpServletRequest request, String giftSendName, String dataState) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The session is checked after the map is built. A missing session returns null rather
        // than an error bean.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryGiftSendPageToB", "userSession is null");
            return null;
        }
        // The results are limited to sends of the session user's company, matched by code and
        // short name.
        param.put("companyCode", userSession.getUserPcode());
        param.put("companyShortName", userSession.getUserName());
        // giftSendName is added whenever it is not null, so an empty string is still passed on.
        if (null != giftSendName) {
            param.put("giftSendName", giftSendName);
        }
        // Only the values 0, 1 and 3 are forwarded as a filter. Other numbers leave dataState out
        // of the map, and a non-numeric value makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isNotBlank(dataState)) {
            if (Integer.valueOf(dataState) == 0) {
                param.put("dataState", 0);
            }
            if (Integer.valueOf(dataState) == 1) {
                param.put("dataState", 1);
            }
            if (Integer.valueOf(dataState) == 3) {
                param.put("dataState", 3);
            }
        }


        return gtGiftSendServiceRepository.queryGiftSendPage(param);
    }


    /**
     * queryGiftSendPageByState(查询礼包性产品发放审核服务分页列表)
     *
     * @return: com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult<com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain>
     */
    @RequestMapping(value = "queryGiftSendPageByState.json", name = "查询礼包性产品发放审核服务分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftSendReDomain> queryGiftSendPageByState(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // Unreviewed sends (verifyState 0) and logically deleted sends (dataState 2) are both
            // excluded.
            param.put("notInVerifyState", 0);// 排除未审核
            param.put("notSendDataState", 2);// 排除逻辑删除
        }
        return gtGiftSendServiceRepository.queryGiftSendPage(param);
    }

    /**
     * updateGiftSendState(更新礼包性产品发放服务状态)
     *
     * @param giftSendId  主键ID
     * @param dataState   要更新的状态
     * @param oldDataState 老的状态
     * @return: com.altelio.laser.controller.core.bean.HtmlJsonReBean
     */
    @RequestMapping(value = "updateGiftSendState.json", name = "更新礼包性产品发放服务状态")
    @ResponseBody
    public HtmlJsonReBean updateGiftSendState(String giftSendId, Integer dataState, Integer oldDataState) {
        // giftSendId may hold several ids separated by commas, and all of them get the same target
        // state and old state.
        if (StringUtils.isBlank(giftSendId)) {
            logger.error(CODE + ".updateGiftSendState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        // Example: "3,5" yields two repository calls, one with id 3 and one with id 5, each parsed
        // by Integer.valueOf.
        String[] giftSendIdArray = giftSendId.split(",");
        for (String gsendId : giftSendIdArray) {
            // Each call's result is combined with the accumulated bean through firstFailure,
            // starting from null. The bean left after the last id is returned.
            htmlJsonReBean = firstFailure(htmlJsonReBean, gtGiftSendServiceRepository.updateGiftSendState(Integer.valueOf(gsendId), dataState, oldDataState));
        }
        return htmlJsonReBean;
    }

    /**
     * Records a review decision. It loads the full send through getGiftSend, changes fields
     * according to verifyState, and writes the whole object back through updateGiftSend.
     */
    @RequestMapping(value = "updateGiftSendVerifyState.json", name = "更新礼包性产品审核服务状态")
    @ResponseBody
    public HtmlJsonReBean updateGiftSendVerifyState(HttpServletRequest request, String giftSendId, Integer verifyState, Integer oldVerifyState) {
        // The session is read first, but both the id check and the session check finish before any
        // record is loaded.
        UserSession userSession = getUserSession(request);
        if (StringUtils.isBlank(giftSendId)) {
            logger.error(CODE + ".updateGiftSendVerifyState", "giftSendId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == userSession) {
            logger.error(CODE + ".updateGiftSendVerifyState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Unlike updateGiftSendState, giftSendId must be a single numeric id here. The loaded
        // object already carries its recipient lines and giftEnd.
        GtGiftSendReDomain gtGiftSendReDomain = getGiftSend(Integer.valueOf(giftSendId));
        if (null == gtGiftSendReDomain) {
            logger.error(CODE + ".updateGiftSendVerifyState", "gtGiftSendReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // verifyState 1 changes only the review state and leaves dataState, dates and reviewer
        // untouched.
        if (verifyState == 1) {// 待审核 的更新
            gtGiftSendReDomain.setVerifyState(verifyState);
        }

        // verifyState 2 sets dataState 1 and stamps the current time as the card send date, along
        // with the session user as reviewer.
        if (verifyState == 2) {

            gtGiftSendReDomain.setDataState(1);//已发放
            gtGiftSendReDomain.setGiftCardSdate(new Date());//发卡日期（最新的审核通过的日期）
            gtGiftSendReDomain.setVerifyState(verifyState);
            gtGiftSendReDomain.setUserAucode(userSession.getUserPcode());
            gtGiftSendReDomain.setUserAuname(userSession.getUserName());
        }

        // verifyState 3 sets dataState 0. It also overwrites the card send date with the current
        // time and records the session user as reviewer.
        if (verifyState == 3) {
            gtGiftSendReDomain.setDataState(0);//未发放
            gtGiftSendReDomain.setGiftCardSdate(new Date());//发卡日期（最新的已驳回 的日期）
            gtGiftSendReDomain.setVerifyState(verifyState);
            gtGiftSendReDomain.setUserAucode(userSession.getUserPcode());
            gtGiftSendReDomain.setUserAuname(userSession.getUserName());
        }

        // Any other verifyState value writes the loaded record back unchanged, together with the
        // recipient lines attached by getGiftSend.
        return gtGiftSendServiceRepository.updateGiftSend(gtGiftSendReDomain);

    }
}
