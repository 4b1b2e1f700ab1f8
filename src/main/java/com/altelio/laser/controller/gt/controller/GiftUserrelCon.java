/*
 * Spring MVC controller that serves JSON endpoints under /web/gt/giftUserrel to save, fetch,
 * update, delete, page-query and change the state of giftUserrel records. Each handler checks its
 * input, and on a missing value it logs under the CODE prefix and returns either an error bean or
 * null. Otherwise it hands the work to the injected repository. Save and update set the tenant
 * code from the request before delegating.
 */
package com.altelio.laser.controller.gt.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserrelDomain;
import com.altelio.laser.controller.facade.gt.domain.GtGiftUserrelReDomain;
import com.altelio.laser.controller.facade.gt.repository.GtGiftUserrelServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 礼品用户关联商品信息 控制器
 * 
 */
@Controller
@RequestMapping(value = "/web/gt/giftUserrel", name = "礼品用户关联商品信息")
public class GiftUserrelCon extends SpringmvcController {

	/**
	 * Prefix for logger keys, so a failure is logged as, for example,
	 * "gt.giftUserrel.con.saveGiftUserrel".
	 */
	private static String CODE = "gt.giftUserrel.con";

	@Autowired
	private GtGiftUserrelServiceRepository gtGiftUserrelServiceRepository;

	@Override
	protected String getContext() {
		return "giftUserrel";
	}

	@RequestMapping(value = "saveGiftUserrel.json", name = "增加礼品用户关联商品信息")
	@ResponseBody
	public HtmlJsonReBean saveGiftUserrel(HttpServletRequest request, GtGiftUserrelDomain gtGiftUserrelDomain) {
		if (null == gtGiftUserrelDomain) {
			this.logger.error(CODE + ".saveGiftUserrel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant code is set after request binding, so it replaces any tenantCode the client
		// sent with the one taken from the request.
		gtGiftUserrelDomain.setTenantCode(getTenantCode(request));
		return gtGiftUserrelServiceRepository.saveGiftUserrel(gtGiftUserrelDomain);
	}

	@RequestMapping(value = "getGiftUserrel.json", name = "获取礼品用户关联商品信息信息")
	@ResponseBody
	public GtGiftUserrelReDomain getGiftUserrel(Integer giftUserrelId) {
		// A missing id stops the call here, and this handler returns null rather than an error
		// bean.
		if (StringUtils.isBlank(giftUserrelId)) {
			this.logger.error(CODE + ".getGiftUserrel", "param is null");
			return null;
		}
		return gtGiftUserrelServiceRepository.getGiftUserrel(giftUserrelId);
	}

	@RequestMapping(value = "updateGiftUserrel.json", name = "更新礼品用户关联商品信息")
	@ResponseBody
	public HtmlJsonReBean updateGiftUserrel(HttpServletRequest request, GtGiftUserrelDomain gtGiftUserrelDomain) {
		if (null == gtGiftUserrelDomain) {
			this.logger.error(CODE + ".updateGiftUserrel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in save, the request's tenant code replaces any bound value before the update is
		// delegated.
		gtGiftUserrelDomain.setTenantCode(getTenantCode(request));
		return gtGiftUserrelServiceRepository.updateGiftUserrel(gtGiftUserrelDomain);
	}

	@RequestMapping(value = "deleteGiftUserrel.json", name = "删除礼品用户关联商品信息")
	@ResponseBody
	public HtmlJsonReBean deleteGiftUserrel(Integer giftUserrelId) {
		if (StringUtils.isBlank(giftUserrelId)) {
			this.logger.error(CODE + ".deleteGiftUserrel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return gtGiftUserrelServiceRepository.deleteGiftUserrel(giftUserrelId);
	}

	@RequestMapping(value = "queryGiftUserrelPage.json", name = "查询礼品用户关联商品信息分页列表")
	@ResponseBody
	public SupQueryResult<GtGiftUserrelReDomain> queryGiftUserrelPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// The order and fuzzy flags are added only when a parameter map was built. A null map goes
		// to the repository unchanged.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return gtGiftUserrelServiceRepository.queryGiftUserrelPage(param);
	}

	@RequestMapping(value = "updateGiftUserrelState.json", name = "更新礼品用户关联商品信息状态")
	@ResponseBody
	public HtmlJsonReBean updateGiftUserrelState(String giftUserrelId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String, unlike the Integer ids of get and delete.
		if (StringUtils.isBlank(giftUserrelId)) {
			this.logger.error(CODE + ".updateGiftUserrelState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Integer.valueOf turns "12" into 12 but throws NumberFormatException on a non-numeric id.
		// dataState and oldDataState are passed on without any check and may be null.
		return gtGiftUserrelServiceRepository.updateGiftUserrelState(Integer.valueOf(giftUserrelId), dataState, oldDataState);
	}
}
