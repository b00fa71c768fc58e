/*
 * Exposes read endpoints that look up warning definitions by code and attach their related data.
 * getDetailByCode returns the first warning matching a code, with its receive and parameter rows.
 * getWarningByCodeOrgLeave returns every warning with that code, each with its settings and, for
 * warnings that are not system defaults, a per-tenant state. getWarningStateByWarnIdAndTenant
 * reads the state row for one warning and tenant and reduces it to a boolean. Each endpoint
 * queries through its injected service, maps entities to VOs with BeanMapper, and wraps the result
 * in a CommonResponse success, or an error when nothing is found.
 */
package com.lorlalio.business.warn.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.warn.bean.CusStateEntity;
import com.lorlalio.business.warn.bean.CustomWarnSettingEntity;
import com.lorlalio.business.warn.bean.WarningEntity;
import com.lorlalio.business.warn.bean.WarningParameterEntity;
import com.lorlalio.business.warn.bean.WarningReceiveEntity;
import com.lorlalio.business.warn.service.ICusStateService;
import com.lorlalio.business.warn.service.ICustomWarningSettingService;
import com.lorlalio.business.warn.service.IWarningParameterService;
import com.lorlalio.business.warn.service.IWarningReceiveService;
import com.lorlalio.business.warn.service.IWarningService;
import com.lorlalio.business.warn.vo.CustomWarnSettingVO;
import com.lorlalio.business.warn.vo.WarningParameterVO;
import com.lorlalio.business.warn.vo.WarningReceiveVO;
import com.lorlalio.business.warn.vo.WarningVO;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 预警信息 提供api的controller
 */
@RestController
@RequestMapping(value = "/no_auth/api/warning/")
public class WarningApi {
	@Value("${oms.tenantid}")
	private Long omsTenantId;

    @Autowired
    private IWarningService warningService;

    @Autowired
    private IWarningReceiveService warningReceiveService;

    @Autowired
    private IWarningParameterService warningParameterService;

    @Autowired
    private ICustomWarningSettingService customWarningSettingService;

	/**
	 * Read by the second and third endpoints, which both filter state rows by warningId and
	 * tenantId and use only the first row returned.
	 */
	@Autowired
	private ICusStateService cusStateService;

	/**
     * 根据预警信息编码 获取预警详情
     */
    @RequestMapping(value = "getDetailByCode",method = RequestMethod.GET)
    public CommonResponse<WarningVO> getWarningByCode(@RequestParam(value = "code", required = true) String code){
        // Exact match on the code column; if several rows share the code, only the first one in
        // the returned list is used below.
        QueryWrapper<WarningEntity> queryWrapper=new QueryWrapper<>();
        queryWrapper.eq("code" , code);
        List<WarningEntity> warningEntities = warningService.list(queryWrapper);
        if(warningEntities!=null && warningEntities.size()>0){
            WarningEntity warningEntity = warningEntities.get(0);
            WarningVO warningVo =  BeanMapper.map(warningEntity, WarningVO.class);

            QueryWrapper<WarningReceiveEntity> queryReceiveWrapper=new QueryWrapper<>();
            queryReceiveWrapper.eq("warning_id" , warningEntity.getId());
            // Only receive rows whose dr column is 0 are attached; the parameter query below
            // applies the same filter.
            queryReceiveWrapper.eq("dr" , 0);
            // Receive rows are sorted by tenant_id ascending, while the parameter rows below are
            // sorted descending, so the two lists come back in opposite tenant order.
            queryReceiveWrapper.orderByAsc("tenant_id");
            List<WarningReceiveEntity> receiveEntities = warningReceiveService.querylist(queryReceiveWrapper);
            // When no rows match, the list setter is not called and the VO keeps whatever value
            // the mapping left in that field.
            if(receiveEntities!=null && receiveEntities.size()>0){
                List<WarningReceiveVO> receiveVos = BeanMapper.mapList(receiveEntities, WarningReceiveVO.class);
                warningVo.setWarningReceiveList(receiveVos);
            }

            QueryWrapper<WarningParameterEntity> queryParameterWrapper=new QueryWrapper<>();
            queryParameterWrapper.eq("warning_id" , warningEntity.getId());
            queryParameterWrapper.eq("dr" , 0);
            queryParameterWrapper.orderByDesc("tenant_id");
            List<WarningParameterEntity> parameterEntities = warningParameterService.querylist(queryParameterWrapper);
            if(parameterEntities!=null && parameterEntities.size()>0) {
                List<WarningParameterVO> warningParameterVos = BeanMapper.mapList(parameterEntities, WarningParameterVO.class);
                warningVo.setWarningParameterList(warningParameterVos);
            }

            return CommonResponse.success(warningVo);
        }
        // Reached only when no warning has the given code.
        return CommonResponse.error("参数code不合法，未找到匹配的预警信息！");
    }

	@RequestMapping(value = "getWarningByCodeOrgLeave",method = RequestMethod.GET)
	public CommonResponse<List<WarningVO>> getWarningByCodeOrgLeave(@RequestParam("code") String code){
		// Same code lookup as above, but every matching row is mapped and returned, not just the
		// first.
		QueryWrapper<WarningEntity> queryWrapper=new QueryWrapper<>();
		queryWrapper.eq("code" , code);
		List<WarningEntity> warningEntities = warningService.list(queryWrapper);
		List<WarningVO> res=new ArrayList<>();
		if(warningEntities!=null && warningEntities.size()>0){
			for(WarningEntity warningEntity : warningEntities){
				WarningVO warningVo =  BeanMapper.map(warningEntity, WarningVO.class);
				// The state lookup runs only for warnings that are not system defaults; when a
				// state row exists, its state replaces the mapped one, otherwise the mapped state
				// is kept.
				if(!warningVo.getSystemDefault()){
					QueryParam stateP = new QueryParam();
					stateP.getParams().put("warningId",new Parameter("eq",warningVo.getId()));
					stateP.getParams().put("tenantId",new Parameter("eq",warningVo.getTenantId()));
					List<CusStateEntity> cusStateEntities = cusStateService.queryList(stateP, false);
					if(ListUtil.isNotEmpty(cusStateEntities)){
						warningVo.setState(cusStateEntities.get(0).getState());
					}
				}
				// Settings are found through mainWarningId, the setting's link to this warning,
				// and are sorted by tenantId descending; an empty result leaves the settings field
				// unset.
				QueryParam param = new QueryParam();
				param.getParams().put("mainWarningId", new Parameter("eq", warningVo.getId()));
				param.getOrderMap().put("tenantId", "desc");
				List<CustomWarnSettingEntity> list = this.customWarningSettingService.queryList(param);
				if (ListUtil.isNotEmpty(list)) {
					warningVo.setWarningSetings(BeanMapper.mapList(list, CustomWarnSettingVO.class));
				}
				res.add(warningVo);
			}
			return CommonResponse.success(res);
		}
		// An empty match gives an error response rather than a successful empty list.
		return CommonResponse.error("参数code不合法，未找到匹配的预警信息！");
	}

	@RequestMapping(value = "getWarningStateByWarnIdAndTenant",method = RequestMethod.GET)
	public CommonResponse<Boolean> getWarningStateByWarnIdAndTenant(@RequestParam("warnId") Long warnId,@RequestParam("tenantId") Long tenantId){
		QueryParam stateP = new QueryParam();
		stateP.getParams().put("warningId",new Parameter("eq",warnId));
		stateP.getParams().put("tenantId",new Parameter("eq",tenantId));
		List<CusStateEntity> cusStateEntities = cusStateService.queryList(stateP, false);
		if(ListUtil.isNotEmpty(cusStateEntities)){
			// Only a stored state of exactly 1 yields true; a state of 0 or 2 both yield false.
			return CommonResponse.success(cusStateEntities.get(0).getState()==1);
		}
		// A missing state row gives an error response rather than false, so callers must tell "no
		// configuration" apart from "disabled".
		return CommonResponse.error("没有找到状态配置");
	}
}
