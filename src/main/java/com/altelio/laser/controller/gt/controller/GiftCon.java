/*
 * Serves the JSON endpoints that create, read, update, delete and list gifts, and that put a gift
 * on or take it off the shelf by mirroring it into the resource goods table. Write requests are
 * checked here and stamped with the session's member and the request's tenant before the gift
 * repository is called. Read requests build a gift by joining its files, related goods and send
 * records, which come from separate repositories. The company and employee lists start from send
 * or send-list records and look each gift up by tenant and code. Shelving builds a goods record
 * from a fully loaded gift through make, saves it, and then changes the gift's state.
 */
package com.altelio.laser.controller.gt.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftFileReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftRelReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendReDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftSendlistReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftFileServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftRelServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftSendServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftSendlistServiceRepository;
import com.altelio.laser.controller.facade.gt.repository.GtGiftServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSpecValueDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 礼品服务 礼品服务相关接口
 */
@Controller
@RequestMapping(value = "/web/gt/gift", name = "礼品服务")
public class GiftCon extends SpringmvcController {
    /**
     * Prefix for every log key in this controller. It is joined with the method name, for example
     * gt.gift.con.saveGift.
     */
    private static String CODE = "gt.gift.con";

    /**
     * Gift master records. Used for save, update, state changes, lookup by id or by tenant and
     * code, and paging.
     */
    @Autowired
    private GtGiftServiceRepository gtGiftServiceRepository;
    /**
     * Gift picture records. They are queried by gift code, and by tenant where one is given, to
     * fill a gift's file list.
     */
    @Autowired
    private GtGiftFileServiceRepository gtGiftFileServiceRepository;
    /**
     * Goods linked to a gift. They are queried by gift code and tenant, and make copies them into
     * goods relations.
     */
    @Autowired
    private GtGiftRelServiceRepository gtGiftRelServiceRepository;
    /**
     * Central resource goods table. Shelving queries it and saves to it, and unshelving queries it
     * and deletes from it, always with goodsOrigin "5".
     */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private RsGoodsOtherServiceRepository rsGoodsOtherServiceRepository;
    /**
     * Send-list records: one row per receipt of a send. They are filtered by employeeCode or by
     * giftSendCode.
     */
    @Autowired
    private GtGiftSendlistServiceRepository gtGiftSendlistServiceRepository;
    /**
     * Send records: a company's dispatch of a gift. They are filtered by companyCode or fetched by
     * numeric id.
     */
    @Autowired
    private GtGiftSendServiceRepository gtGiftSendServiceRepository;

    @Override
    protected String getContext() {
        return "gift";
    }

    /**
     * 新增礼品服务
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveGift.json", name = "增加礼品服务")
    @ResponseBody
    public HtmlJsonReBean saveGift(HttpServletRequest request, String paramStr) {
        // An empty paramStr is rejected before the session lookup, so nothing is parsed.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveGift", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A session is required because the member fields set below come from it.
        UserSession userSession = getUserSession(request);
        if(null == userSession) {
            logger.error(CODE + ".saveGift", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        GtGiftDomain gtGiftDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, GtGiftDomain.class);
        // Both a non-empty picture list and a non-empty related-goods list are required. The
        // picture check runs first, so a request missing both gets only the picture message.
        if(null == gtGiftDomain.getGtGiftFileDomainList() || gtGiftDomain.getGtGiftFileDomainList().size() == 0) {
            logger.error(CODE + ".saveGift.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "礼品图片信息不能为空");
        }
        if(null == gtGiftDomain.getGtGiftRelDomainList() || gtGiftDomain.getGtGiftRelDomainList().size() == 0) {
            logger.error(CODE + ".saveGift.relList", "relList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "礼品关联商品不能为空");
        }
        // Member and tenant come from the session and the request. They overwrite whatever the
        // JSON carried for these fields.
        gtGiftDomain.setMemberCode(userSession.getUserPcode());
        gtGiftDomain.setMemberName(userSession.getUserName());
        gtGiftDomain.setTenantCode(getTenantCode(request));
        // The repository's bean is returned unchanged, including its error code if it has one.
        return gtGiftServiceRepository.saveGift(gtGiftDomain);
    }

    /**
     * 获取礼品服务信息
     * @param giftId
     * @return
     */
    @RequestMapping(value = "getGift.json", name = "获取礼品服务信息")
    @ResponseBody
    public GtGiftReDomain getGift(Integer giftId) {
        // A blank id returns null before any repository call.
        if (StringUtils.isBlank(giftId)) {
            logger.error(CODE + ".getGift", "param is null");
            return null;
        }
        // updateGiftPrice and updateGiftShelfState both load gifts through this method, so any
        // change here also changes what they save or shelve.
        GtGiftReDomain gtGiftReDomain = gtGiftServiceRepository.getGift(giftId);
        if (null == gtGiftReDomain) {
            logger.error(CODE + ".getGift", "gtGiftReDomain is null");
            return null;
        }
        // The file and related-goods queries use the giftCode and tenantCode of the loaded gift,
        // not of the caller. Each list is the list of the page the repository returns.
        Map<String, Object> amap = getQueryMapParam("giftCode,tenantCode", new Object[]{gtGiftReDomain.getGiftCode(), gtGiftReDomain.getTenantCode()});
        gtGiftReDomain.setGtGiftFileDomainList(gtGiftFileServiceRepository.queryGiftFilePage(amap).getList());
        gtGiftReDomain.setGtGiftRelDomainList(gtGiftRelServiceRepository.queryGiftRelPage(amap).getList());
        return gtGiftReDomain;
    }

    /**
     * 更新礼品服务
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateGift.json", name = "更新礼品服务")
    @ResponseBody
    public HtmlJsonReBean updateGift(HttpServletRequest request, String paramStr) {
        // The checks here match saveGift, so a client must resend both child lists on every
        // update.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateGift", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession) {
            logger.error(CODE + ".updateGift", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        GtGiftDomain gtGiftDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, GtGiftDomain.class);
        if(null == gtGiftDomain.getGtGiftFileDomainList() || gtGiftDomain.getGtGiftFileDomainList().size() == 0) {
            logger.error(CODE + ".updateGift.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "礼品图片信息不能为空");
        }
        if(null == gtGiftDomain.getGtGiftRelDomainList() || gtGiftDomain.getGtGiftRelDomainList().size() == 0) {
            logger.error(CODE + ".updateGift.relList", "relList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "礼品关联商品不能为空");
        }
        // Member and tenant are stamped from the session and request, as in saveGift.
        gtGiftDomain.setMemberCode(userSession.getUserPcode());
        gtGiftDomain.setMemberName(userSession.getUserName());
        gtGiftDomain.setTenantCode(getTenantCode(request));
        return gtGiftServiceRepository.updateGift(gtGiftDomain);
    }

    /**
     * 删除礼品服务
     * @param giftId
     * @return
     */
    @RequestMapping(value = "deleteGift.json", name = "删除礼品服务")
    @ResponseBody
    public HtmlJsonReBean deleteGift(String giftId) {
        // A blank id string returns an error before any delete.
        if (StringUtils.isBlank(giftId)) {
            logger.error(CODE + ".deleteGift", "giftId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Starts as null. After each id, the running bean is replaced by the result of
        // firstFailure, applied to the bean and that id's delete result.
        HtmlJsonReBean htmlJsonReBean = null;
        // Ids are comma-separated: "3,7" deletes 3 and then 7. Each piece goes through
        // Integer.valueOf, so "3, 7" throws NumberFormatException on " 7", after id 3 has already
        // been deleted.
        String[] giftIdArray = giftId.split(",");
        if (null != giftIdArray || giftIdArray.length > 0) {
            for (String gid : giftIdArray) {
                htmlJsonReBean = firstFailure(htmlJsonReBean, gtGiftServiceRepository.deleteGift(Integer.valueOf(gid)));
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 查询礼品服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGiftPage.json", name = "查询礼品服务分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftReDomain> queryGiftPage(HttpServletRequest request) {
        // The request parameters become the filter map. Ordering and fuzzy matching are switched
        // on only when a map comes back.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return gtGiftServiceRepository.queryGiftPage(param);
    }

    /**
     * wap端企业查询礼品服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGiftPageToB.json", name = "wap端企业查询礼品服务分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftReDomain> queryGiftPageToB(HttpServletRequest request,String giftName,String dataState,String sendState) {
        // The filter map is built before the session check, but it is only used once a session
        // exists.
        Map<String, Object> param = assemMapParam(request);
        // The session is needed because its user pcode becomes the companyCode filter below.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryGiftPageToB", "userSession is null");
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // giftName is added whenever the parameter is present, even as an empty string.
        if(null != giftName){
            param.put("giftName", giftName);
        }
        // dataState 0 or 1 is passed on as an Integer filter. 2 removes any dataState filter and
        // sends the current time as giftCardEnddate instead. Any other number adds nothing. Each
        // == compares the unboxed int value, and a non-numeric value throws NumberFormatException.
        if(StringUtils.isNotBlank(dataState)){
            if(Integer.valueOf(dataState) == 0){
                param.put("dataState", 0);
            }
            if(Integer.valueOf(dataState) == 1){
                param.put("dataState", 1);
            }
            if(Integer.valueOf(dataState) == 2){
                param.remove("dataState");
                param.put("giftCardEnddate", new Date());
            }
        }
        // sendState 0 or 1 is passed on. Any other number leaves sendState as the request map had
        // it.
        if(StringUtils.isNotBlank(sendState)){
            if(Integer.valueOf(sendState) == 0){
                param.put("sendState", 0);
            }
            if(Integer.valueOf(sendState) == 1){
                param.put("sendState", 1);
            }
        }
        // companyCode is always the session user's pcode and overrides any value in the request,
        // so only this company's sends are listed.
        param.put("companyCode", userSession.getUserPcode());
        // Paging and filters apply to send records, not to gifts. Each page row is one send.
        SupQueryResult<GtGiftSendReDomain> giftSendPage = gtGiftSendServiceRepository.queryGiftSendPage(param);
        if(null == giftSendPage){
            logger.error(CODE + ".queryGiftPageToB", "giftSendPage is null");
            return null;
        }
        // A missing or empty send page returns null, not an empty result.
        List<GtGiftSendReDomain> giftSendList = giftSendPage.getList();
        if(null == giftSendList || giftSendList.size() == 0){
            logger.error(CODE + ".queryGiftPageToB", "giftSendList is null");
            return null;
        }
        List<GtGiftReDomain> gtGiftReDomainList = new ArrayList<>();
        // Each send is resolved to its gift using the caller's tenant and the send's gift code.
        // Sends whose gift is not found are skipped, so the result can hold fewer rows than the
        // send page. A gift sent twice appears twice, once for each send.
        for(GtGiftSendReDomain gtSend : giftSendList){
            GtGiftReDomain gtGiftReDomain = gtGiftServiceRepository.getGiftByCode(getTenantCode(request),gtSend.getGiftCode());
            if(null != gtGiftReDomain){
                // The send's dataState is copied onto the gift so each row shows the state of that
                // send.
                gtGiftReDomain.setGiftSendListDataState(gtSend.getDataState());
                List<GtGiftSendReDomain> gtGiftSendDomainList = new ArrayList<>();
                gtGiftSendDomainList.add(gtSend);
                gtGiftReDomain.setGtGiftSendDomainList(gtGiftSendDomainList);
                // Pictures here are queried by giftCode alone, without the tenant filter that
                // getGift uses.
                Map<String,Object> map = new HashMap<>();
                map.put("giftCode",gtSend.getGiftCode());
                gtGiftReDomain.setGtGiftFileDomainList(gtGiftFileServiceRepository.queryGiftFilePage(map).getList());
                if(null != gtGiftReDomain){
                    gtGiftReDomainList.add(gtGiftReDomain);
                }
            }
        }
        // Only the list is set on the returned result. The counts in giftSendPage are not copied
        // over.
        SupQueryResult<GtGiftReDomain> giftPage = new SupQueryResult<>();
        if(null != gtGiftReDomainList){
            giftPage.setList(gtGiftReDomainList);
        }
        return giftPage;
    }

    /**
     * wap端员工查询礼品服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGiftPageToC.json", name = "wap端员工查询礼品服务分页列表")
    @ResponseBody
    public SupQueryResult<GtGiftReDomain> queryGiftPageToC(HttpServletRequest request,String giftName,String dataState) {
        // The request map is reused as the filter, with the employee code added below.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".queryGiftPageToC", "userSession is null");
            return null;
        }
        // The order and fuzzy flags match the company list.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(null != giftName){
            param.put("giftName", giftName);
        }
        // dataState handling matches queryGiftPageToB: 0 and 1 filter directly, 2 switches to a
        // giftCardEnddate filter set to now, and other numbers add nothing.
        if(StringUtils.isNotBlank(dataState)){
            if(Integer.valueOf(dataState) == 0){
                param.put("dataState", 0);
            }
            if(Integer.valueOf(dataState) == 1){
                param.put("dataState", 1);
            }
            if(Integer.valueOf(dataState) == 2){
                param.remove("dataState");
                param.put("giftCardEnddate", new Date());
            }
        }
        // employeeCode is the session user's pcode, so only this employee's receipts are listed.
        param.put("employeeCode", userSession.getUserPcode());
        // Paging applies to send-list rows. Each row is one receipt of a gift by this employee.
        SupQueryResult<GtGiftSendlistReDomain> giftSendlistPage = gtGiftSendlistServiceRepository.queryGiftSendlistPage(param);
        if(null == giftSendlistPage){
            logger.error(CODE + ".queryGiftPageToC", "giftSendlistPage is null");
            return null;
        }
        List<GtGiftSendlistReDomain> gtGiftSendlistDomainList = giftSendlistPage.getList();
        // No receipts returns null rather than an empty page.
        if(null == gtGiftSendlistDomainList || gtGiftSendlistDomainList.size() == 0){
            logger.error(CODE + ".queryGiftPageToC", "gtGiftSendlistDomainList is null");
            return null;
        }
        List<GtGiftReDomain> gtGiftReDomainList = new ArrayList<>();
        // Each receipt is resolved to its gift with the caller's tenant. Receipts whose gift
        // cannot be found are skipped with continue.
        for(GtGiftSendlistReDomain gtSendlist : gtGiftSendlistDomainList){
            GtGiftReDomain gtGiftReDomain = gtGiftServiceRepository.getGiftByCode(getTenantCode(request),gtSendlist.getGiftCode());
            if(null == gtGiftReDomain){
                continue;
            }
            // Copies the receipt's state and its giftNum, as giftSendNum, onto the gift so each
            // row shows that receipt.
            gtGiftReDomain.setGiftSendListDataState(gtSendlist.getDataState());
            gtGiftReDomain.setGiftSendNum(gtSendlist.getGiftNum());
            // As in the company list, pictures are matched by giftCode only.
            Map<String,Object> map = new HashMap<>();
            map.put("giftCode",gtSendlist.getGiftCode());
            gtGiftReDomain.setGtGiftFileDomainList(gtGiftFileServiceRepository.queryGiftFilePage(map).getList());
            if(null != gtGiftReDomain){
                gtGiftReDomainList.add(gtGiftReDomain);
            }
        }
        // Only the list is carried into the result. The paging counts from giftSendlistPage are
        // left out.
        SupQueryResult<GtGiftReDomain> giftPage = new SupQueryResult<>();
        if(null != gtGiftReDomainList){
            giftPage.setList(gtGiftReDomainList);
        }
        return giftPage;
    }

    /**
     * wap端员工领取礼品时显示的商品
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRelToC.json", name = "wap员工领取礼品时显示的商品")
    @ResponseBody
    public GtGiftReDomain queryRelToC(HttpServletRequest request, String giftCode) {
        // Only null is rejected. An empty code is still passed to the lookup.
        if(null == giftCode){
            logger.error(CODE + ".queryRelToC", "giftCode is null");
            return null;
        }
        // The gift is looked up under the caller's tenant.
        GtGiftReDomain gtGiftReDomain = gtGiftServiceRepository.getGiftByCode(getTenantCode(request),giftCode);
        if(null == gtGiftReDomain){
            logger.error(CODE + ".queryRelToC", "gtGiftReDomain is null");
            return null;
        }
        // Files and related goods are loaded as in getGift, keyed by the loaded gift's own code
        // and tenant.
        Map<String, Object> amap = getQueryMapParam("giftCode,tenantCode", new Object[]{gtGiftReDomain.getGiftCode(), gtGiftReDomain.getTenantCode()});
        gtGiftReDomain.setGtGiftFileDomainList(gtGiftFileServiceRepository.queryGiftFilePage(amap).getList());
        gtGiftReDomain.setGtGiftRelDomainList(gtGiftRelServiceRepository.queryGiftRelPage(amap).getList());
        return gtGiftReDomain;
    }

    /**
     * wap端企业查询礼包领取的详情（查看员工领取列表）
     * @param giftSendId
     * @return
     */
    @RequestMapping(value = "queryGiftSendlistPageByGiftSendCodeToB.json", name = "wap端企业查询礼包领取的详情（查看员工领取列表）")
    @ResponseBody
    public GtGiftReDomain queryGiftSendlistPageByGiftSendCodeToB(String giftSendId) {
        // giftSendId is the numeric id of a send as a string. Integer.valueOf throws on
        // non-numeric input.
        if(null == giftSendId){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToB", "giftSendId is null");
            return null;
        }
        GtGiftSendReDomain gtGiftSendReDomain = gtGiftSendServiceRepository.getGiftSend(Integer.valueOf(giftSendId));
        if(null == gtGiftSendReDomain){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToB", "gtGiftSendReDomain is null");
            return null;
        }
        // The send is wrapped in a one-element list so it fits the gift's send-list field.
        List<GtGiftSendReDomain> gtGiftSendDomainList = new ArrayList<>();
        gtGiftSendDomainList.add(gtGiftSendReDomain);
        // The gift is found with the send's own tenant and gift code, not the caller's tenant.
        GtGiftReDomain gtGiftReDomain = gtGiftServiceRepository.getGiftByCode(gtGiftSendReDomain.getTenantCode(),gtGiftSendReDomain.getGiftCode());
        if(null == gtGiftReDomain){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToB", "gtGiftReDomain is null");
            return null;
        }
        Map<String,Object> param = new HashMap<>();
        // Receipts are filtered only by the send's giftSendCode, so the list covers every employee
        // who received this send.
        param.put("giftSendCode",gtGiftSendReDomain.getGiftSendCode());
        SupQueryResult<GtGiftSendlistReDomain> giftSendlistPage = gtGiftSendlistServiceRepository.queryGiftSendlistPage(param);
        if(null == giftSendlistPage){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToB", "giftSendlistPage is null");
            return null;
        }
        List<GtGiftSendlistReDomain> gtGiftSendlistDomainList = giftSendlistPage.getList();
        // A send with no receipts yet returns null rather than the gift.
        if(null == gtGiftSendlistDomainList || gtGiftSendlistDomainList.size() == 0){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToB", "gtGiftSendlistDomainList is null");
            return null;
        }
        // The returned gift carries the single send and all of its receipts.
        gtGiftReDomain.setGtGiftSendlistDomainList(gtGiftSendlistDomainList);
        gtGiftReDomain.setGtGiftSendDomainList(gtGiftSendDomainList);
        return gtGiftReDomain;
    }

    /**
     * wap端员工查询礼包领取的详情（查看员工领取列表）
     * @param giftSendId
     * @return
     */
    @RequestMapping(value = "queryGiftSendlistPageByGiftSendCodeToC.json", name = "wap端员工查询礼包领取的详情（查看员工领取列表）")
    @ResponseBody
    public GtGiftReDomain queryGiftSendlistPageByGiftSendCodeToC(String giftSendId) {
        // The logic is the same as queryGiftSendlistPageByGiftSendCodeToB: send by id, gift by the
        // send's tenant and code, then receipts by giftSendCode.
        if(null == giftSendId){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToC", "giftSendId is null");
            return null;
        }
        // A non-numeric id makes Integer.valueOf throw.
        GtGiftSendReDomain gtGiftSendReDomain = gtGiftSendServiceRepository.getGiftSend(Integer.valueOf(giftSendId));
        if(null == gtGiftSendReDomain){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToC", "gtGiftSendReDomain is null");
            return null;
        }
        List<GtGiftSendReDomain> gtGiftSendDomainList = new ArrayList<>();
        gtGiftSendDomainList.add(gtGiftSendReDomain);
        // The send's tenant is used here too, not the request's tenant.
        GtGiftReDomain gtGiftReDomain = gtGiftServiceRepository.getGiftByCode(gtGiftSendReDomain.getTenantCode(),gtGiftSendReDomain.getGiftCode());
        if(null == gtGiftReDomain){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToC", "gtGiftReDomain is null");
            return null;
        }
        Map<String,Object> param = new HashMap<>();
        // Receipts are filtered by giftSendCode only.
        param.put("giftSendCode",gtGiftSendReDomain.getGiftSendCode());
        SupQueryResult<GtGiftSendlistReDomain> giftSendlistPage = gtGiftSendlistServiceRepository.queryGiftSendlistPage(param);
        if(null == giftSendlistPage){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToC", "giftSendlistPage is null");
            return null;
        }
        List<GtGiftSendlistReDomain> gtGiftSendlistDomainList = giftSendlistPage.getList();
        // Returns null when the send has no receipts.
        if(null == gtGiftSendlistDomainList || gtGiftSendlistDomainList.size() == 0){
            logger.error(CODE + ".queryGiftSendlistPageByGiftSendCodeToC", "gtGiftSendlistDomainList is null");
            return null;
        }
        // Attaches the receipts and the one-element send list to the gift.
        gtGiftReDomain.setGtGiftSendlistDomainList(gtGiftSendlistDomainList);
        gtGiftReDomain.setGtGiftSendDomainList(gtGiftSendDomainList);
        return gtGiftReDomain;
    }



    /**
     * 更新礼品服务状态
     * @param giftId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateGiftState.json", name = "更新礼品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateGiftState(String giftId, Integer dataState, Integer oldDataState) {
        // A blank id string returns an error before any update.
        if (StringUtils.isBlank(giftId)) {
            logger.error(CODE + ".updateGiftState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Starts from a new bean, unlike deleteGift, which starts from null. Each id's result is
        // then passed through firstFailure with it.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // Every id in the comma-separated list gets the same dataState and oldDataState pair. For
        // example, "4,9" with 2 and 1 sends (4,2,1) and then (9,2,1).
        String[] giftIdArray = giftId.split(",");
        for (String giftIdItem : giftIdArray) {
            htmlJsonReBean = firstFailure(htmlJsonReBean, gtGiftServiceRepository.updateGiftState(Integer.valueOf(giftIdItem), dataState,oldDataState));
        }
        return htmlJsonReBean;
    }

    /**
     * 更新礼品售价
     * @param giftId
     * @param pricesetNprice
     * @return
     */
    @RequestMapping(value = "updateGiftPrice.json", name = "更新礼品售价")
    @ResponseBody
    public HtmlJsonReBean updateGiftPrice(String giftId, BigDecimal pricesetNprice) {
        // Both the id and the new price are required.
        if (StringUtils.isBlank(giftId)) {
            logger.error(CODE + ".updateGiftPrice", "giftId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == pricesetNprice) {
            logger.error(CODE + ".updateGiftPrice", "pricesetNprice is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Loads the gift through getGift, so it also carries its file and related-goods lists.
        GtGiftReDomain gtGiftReDomain = getGift(Integer.valueOf(giftId));
        if (null == gtGiftReDomain) {
            logger.error(CODE + ".updateGiftPrice", "gtGiftReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "gtGiftReDomain");
        }
        gtGiftReDomain.setPricesetNprice(pricesetNprice);

        //更新状态
        gtGiftReDomain.setDataState(2);
        // The loaded gift, with the new price and dataState 2, goes to the same repository update
        // as updateGift, but without that endpoint's list checks or session stamping.
        return gtGiftServiceRepository.updateGift(gtGiftReDomain);
    }

    //设置渠道
    private void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        // Does nothing if either argument is null.
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        // The channel value is split on commas. The first part becomes the code and the second the
        // name, for example "C01,Web" gives code C01 and name Web. A value with one part sets
        // neither, and parts after the second are ignored.
        String channelInfo = getChannel(request);
        if (StringUtils.isNotBlank(channelInfo)) {
            String[] channelArray = channelInfo.split(",");
            if (null != channelArray && channelArray.length > 1) {
                rsResourceGoodsDomain.setChannelCode(channelArray[0]);
                rsResourceGoodsDomain.setChannelName(channelArray[1]);
            }
        }
    }

    /**
     * 礼包上架操作
     * @param request
     * @param giftId 礼包ID，多个以逗号分隔
     * @return
     */
    @RequestMapping(value = "updateGiftShelfState.json", name = "礼包上架操作")
    @ResponseBody
    public HtmlJsonReBean updateGiftShelfState(HttpServletRequest request, String giftId) {
        // Error beans here carry only the error code, with no message.
        if (StringUtils.isBlank(giftId)) {
            logger.error(CODE + ".updateGiftShelfState", "giftId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
        }
        // The session is checked up front because make reads the user pcode and name from it.
        if (null == getUserSession(request)) {
            logger.error(CODE + ".updateGiftShelfState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
        }
        // Starts as null. It changes only when a gift is newly put into the goods table.
        HtmlJsonReBean htmlJsonReBean = null;
        String[] giftIdArray = giftId.split(",");
        // Ids are processed in order. The first unknown id returns an error at once, and gifts
        // shelved before it stay shelved.
        for(String gid : giftIdArray){
            GtGiftReDomain  gtGiftReDomain = getGift(Integer.valueOf(gid));
            if(null == gtGiftReDomain){
                logger.error(CODE + ".updateGiftShelfState", "gtGiftReDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"gtGiftReDomain");
            }
            //判断是否存在于中心商品表中
            Map<String,Object> map = new HashMap<>();
            // A goods record made from a gift is found by goodsOrigin "5", goodsNo equal to the
            // gift code, and the gift's tenant. make sets the same values, so a shelved gift is
            // found here on a later call.
            map.put("goodsOrigin","5");
            map.put("goodsNo",gtGiftReDomain.getGiftCode());
            map.put("tenantCode",gtGiftReDomain.getTenantCode());
            SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
            // Only gifts with no goods record yet are saved and have their state changed. Gifts
            // already in the table are passed over without any update.
            if(null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()) {
                //中心商品表无数据，新增资源商品
                RsResourceGoodsDomain rsResourceGoodsDomain = make(request,gtGiftReDomain);
                // The single goods record is wrapped in a list for the batch save.
                List<RsResourceGoodsDomain> goodsList = new ArrayList<>();
                goodsList.add(rsResourceGoodsDomain);
                HtmlJsonReBean itemReBean = rsResourceGoodsServiceRepository.savePassResourceGoodsBatch(goodsList);
                // A non-blank error code from the save stops the loop with a generic failure
                // message before this gift's state is changed.
                if (StringUtils.isNotBlank(itemReBean.getErrorCode())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
                }
                //更改礼包状态
                htmlJsonReBean = firstFailure(htmlJsonReBean, gtGiftServiceRepository.updateGiftStateByCode(gtGiftReDomain.getTenantCode(),gtGiftReDomain.getGiftCode(),1,2));
            }
        }
        // Returns the bean built from the state updates of the newly shelved gifts.
        return htmlJsonReBean;
    }

    /**
     * 礼包下架操作
     * @param request
     * @param giftCode 礼包编码
     * @return
     */
    @RequestMapping(value = "updateGiftLowerState.json", name = "礼包下架操作")
    @ResponseBody
    public HtmlJsonReBean updateGiftLowerState(HttpServletRequest request, String giftCode) {
        // Takes gift codes, not ids, separated by commas.
        if (StringUtils.isBlank(giftCode)) {
            logger.error(CODE + ".updateGiftLowerState", "giftCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
        }

        // Starts as null and is folded with each code's state-update result through firstFailure.
        HtmlJsonReBean htmlJsonReBean = null;
        String[] giftCodeArray = giftCode.split(",");
        for(String gcode : giftCodeArray){

            Map<String,Object> map = new HashMap<>();
            // The tenant comes from the request for both the goods lookup and the state update.
            String tenantCode = getTenantCode(request);
            map.put("goodsOrigin","5");
            map.put("goodsNo",gcode);
            map.put("tenantCode",tenantCode);
            // Finds the goods record with the same origin "5" and goodsNo keys that make and
            // updateGiftShelfState use.
            SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsPage = rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
            List<RsResourceGoodsReDomain> list = rsResourceGoodsPage.getList();
            Map<String,Object> params = new HashMap<>();
            // Only the first matching goods record is used. Its goodsCode becomes the delete key.
            if(null != list && list.size() != 0){
                RsResourceGoodsReDomain rsResourceGoodsReDomain = list.get(0);
                params.put("goodsOrigin","5");
                params.put("goodsCode",rsResourceGoodsReDomain.getGoodsCode());
                params.put("tenantCode",tenantCode);
            }

            // The delete is keyed by goods code, origin and tenant.
            HtmlJsonReBean itemReBean = rsResourceGoodsServiceRepository.delResourceGoodsByCode(params);
            // A failed delete stops the loop before this gift's state changes. Codes processed
            // earlier stay unshelved.
            if (StringUtils.isNotBlank(itemReBean.getErrorCode())) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "删除商品失败");
            }
            //更改礼包状态
            htmlJsonReBean = firstFailure(htmlJsonReBean, gtGiftServiceRepository.updateGiftStateByCode(tenantCode,gcode,2,1));

        }
        return htmlJsonReBean;
    }

    /**
     * Copies a loaded gift into a new resource goods record. Returns null if the gift or the
     * request is null.
     */
    private RsResourceGoodsDomain make(HttpServletRequest request, GtGiftReDomain gtGiftReDomain) {
        if(null == gtGiftReDomain || null == request){
            return null;
        }
        // Name, code, category, price and brand fields are copied directly. The gift code becomes
        // goodsNo, which the shelf lookups search on.
        RsResourceGoodsDomain rsResourceGoodsDomain = new RsResourceGoodsDomain();
        rsResourceGoodsDomain.setGoodsName(gtGiftReDomain.getGiftName());
        rsResourceGoodsDomain.setGoodsNo(gtGiftReDomain.getGiftCode());
        rsResourceGoodsDomain.setPntreeCode(gtGiftReDomain.getPntreeCode());
        rsResourceGoodsDomain.setPntreeName(gtGiftReDomain.getPntreeName());
        rsResourceGoodsDomain.setClasstreeCode(gtGiftReDomain.getClasstreeCode());
        rsResourceGoodsDomain.setClasstreeName(gtGiftReDomain.getClasstreeName());
        rsResourceGoodsDomain.setPricesetNprice(gtGiftReDomain.getPricesetNprice());
        rsResourceGoodsDomain.setPricesetMakeprice(gtGiftReDomain.getPricesetMakeprice());
        rsResourceGoodsDomain.setBrandCode(gtGiftReDomain.getBrandCode());
        rsResourceGoodsDomain.setBrandName(gtGiftReDomain.getBrandName());

        // Member fields come from the current session and the tenant from the request. The spec
        // value below uses the gift's own tenant instead.
        UserSession userSession = getUserSession(request);
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(userSession.getUserName());
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        // Origin "5" is the same value that the shelve and unshelve lookups filter on, so changing
        // it here would also require changing those lookups.
        rsResourceGoodsDomain.setGoodsOrigin("5");
        rsResourceGoodsDomain.setPricesetMakeshow("1");
        rsResourceGoodsDomain.setPartsnameNumunit("个");
        // Weights are fixed at one, and the stock quantities at 9999, whatever the gift holds.
        rsResourceGoodsDomain.setGoodsWeight(BigDecimal.ONE);
        rsResourceGoodsDomain.setGoodsSupplyweight(BigDecimal.ONE);
        rsResourceGoodsDomain.setGoodsAhweight(BigDecimal.ONE);
        rsResourceGoodsDomain.setGoodsHangweight(BigDecimal.ONE);
        rsResourceGoodsDomain.setGoodsHangnum(BigDecimal.ONE);
        rsResourceGoodsDomain.setGoodsNum(new BigDecimal("9999"));
        rsResourceGoodsDomain.setGoodsAhnum(new BigDecimal("9999"));
        rsResourceGoodsDomain.setGoodsSupplynum(new BigDecimal("9999"));
        // Channel code and name are set only if the request carries a two-part channel value.
        makeChannel(rsResourceGoodsDomain, request);

        //图文
        List<GtGiftFileReDomain> gtGiftFileReDomainList = gtGiftReDomain.getGtGiftFileDomainList();
        // Each gift picture becomes a goods file with the same name, sort, type, URL and app code.
        // Each file keeps its own tenant code.
        if (!ListUtil.isEmpty(gtGiftFileReDomainList)) {
            List<RsGoodsFileDomain> rsGoodsFileList = new ArrayList<>();
            for(GtGiftFileReDomain gtGiftFile : gtGiftFileReDomainList){
                RsGoodsFileDomain rsGoodsFile = new RsGoodsFileDomain();
                rsGoodsFile.setGoodsFileName(gtGiftFile.getGiftFileFilename());
                rsGoodsFile.setAppmanageIcode(gtGiftFile.getAppmanageIcode());
                rsGoodsFile.setGoodsFileSort(gtGiftFile.getGiftFileSort());
                rsGoodsFile.setGoodsFileType(gtGiftFile.getGiftFileType());
                rsGoodsFile.setGoodsFilesortName(gtGiftFile.getGiftFilesortName());
                rsGoodsFile.setGoodsFileUrl(gtGiftFile.getGiftFileFileUrl());
                rsGoodsFile.setTenantCode(gtGiftFile.getTenantCode());
                rsGoodsFileList.add(rsGoodsFile);
            }
            rsResourceGoodsDomain.setRsGoodsFileDomainList(rsGoodsFileList);
        }

        //SKU
        List<GtGiftRelReDomain> gtGiftRelReDomainList = gtGiftReDomain.getGtGiftRelDomainList();
        // Each related good becomes a goods relation. Its goodsCode is stored as goodsRelGcode,
        // and its SKU, price, weight, quantity and picture fields are copied one for one.
        if (ListUtil.isNotEmpty(gtGiftRelReDomainList)) {
            List<RsGoodsRelDomain> rsGoodsRelDomainList = new ArrayList<>();
            for (GtGiftRelReDomain gtGiftRel : gtGiftRelReDomainList) {
                RsGoodsRelDomain rsGoodsRelDomain = new RsGoodsRelDomain();
                rsGoodsRelDomain.setGoodsRelGcode(gtGiftRel.getGoodsCode());
                rsGoodsRelDomain.setMemberCcode(gtGiftRel.getMemberCcode());
                rsGoodsRelDomain.setMemberCname(gtGiftRel.getMemberCname());
                rsGoodsRelDomain.setSkuCode(gtGiftRel.getSkuCode());
                rsGoodsRelDomain.setSkuName(gtGiftRel.getSkuName());
                rsGoodsRelDomain.setSkuNo(gtGiftRel.getSkuNo());
                rsGoodsRelDomain.setSkuShowno(gtGiftRel.getSkuShowno());
                rsGoodsRelDomain.setPricesetNprice(gtGiftRel.getPricesetNprice());
                rsGoodsRelDomain.setPricesetMakeprice(gtGiftRel.getPricesetMakeprice());
                rsGoodsRelDomain.setPricesetBaseprice(gtGiftRel.getPricesetBaseprice());
                rsGoodsRelDomain.setGoodsWeight(gtGiftRel.getGoodsWeight());
                rsGoodsRelDomain.setGoodsNum(gtGiftRel.getGoodsNum());
                rsGoodsRelDomain.setDataPic(gtGiftRel.getDataPic());
                rsGoodsRelDomain.setDataPicpath(gtGiftRel.getDataPicpath());
                rsGoodsRelDomain.setAppmanageIcode(gtGiftRel.getAppmanageIcode());
                rsGoodsRelDomainList.add(rsGoodsRelDomain);
            }
            rsResourceGoodsDomain.setRsGoodsRelDomainList(rsGoodsRelDomainList);
        }

        //规格属性
        List<RsSpecValueDomain> rsSpecValueList = new ArrayList<>();
        // A single fixed spec value is attached. Its bill number is the gift code and its tenant
        // is the gift's tenant.
        RsSpecValueDomain rsSpecValue = new RsSpecValueDomain();
        rsSpecValue.setSpecCode("无");
        rsSpecValue.setSpecName("个");
        rsSpecValue.setSpecGroupCode("无");
        rsSpecValue.setSpecValueBillno(gtGiftReDomain.getGiftCode());
        rsSpecValue.setSpecValueFlag("1");
        rsSpecValue.setSpecValueType("0");
        rsSpecValue.setSpecValueValue("1");
        rsSpecValue.setTenantCode(gtGiftReDomain.getTenantCode());
        rsSpecValueList.add(rsSpecValue);
        rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueList);

        // The record is returned unsaved. updateGiftShelfState saves it through
        // savePassResourceGoodsBatch.
        return rsResourceGoodsDomain;
    }


}
