package com.lorlalio.business.procost.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.procost.bean.ShareEntity;
import com.lorlalio.business.procost.mapper.ShareMapper;
import com.lorlalio.business.procost.service.IShareService;
import com.lorlalio.business.procost.util.DateUtil;
import com.lorlalio.business.procost.vo.ShareDetailVO;
import com.lorlalio.business.procost.vo.SqlParam;
import com.lorlalio.business.procost.vo.SubjectReportsVO;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.fields.service.ICommenQueryFieldsService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

@Service("shareService")
public class ShareServiceImpl extends BaseServiceImpl<ShareMapper, ShareEntity> implements IShareService {


    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private ICommenQueryFieldsService commenQueryFieldsService;

    class BillDetailCallable implements Callable<JSONObject> {
        private RequestAttributes context;
        private String billTypeCode;
        private String parameter;
        private String condition;
        private String authority;
        private String taxFlag;
        private String path;

        public BillDetailCallable(RequestAttributes context, String billTypeCode, String parameter, String condition, String authority, String taxFlag, String path){
            this.context = context;
            this.billTypeCode = billTypeCode;
            this.parameter = parameter;
            this.condition = condition;
            this.authority = authority;
            this.taxFlag = taxFlag;
            this.path = path;
        }

        @Override
        public JSONObject call() throws Exception {
            JSONObject jsonObject = new JSONObject();
            // The worker thread has no request of its own, so the caller's attributes are passed
            // in, tagged with this authority in request scope and bound to this thread before the
            // query runs.
            context.setAttribute("authority", authority, 0);
            RequestContextHolder.setRequestAttributes(context);
            List<Map<String, Object>> list = commenQueryFieldsService.queryBillList(billTypeCode, parameter, condition);
            List<ShareDetailVO> newsVos = null;
            if (CollectionUtils.isNotEmpty(list)) {
                newsVos = BeanMapper.mapList(list, ShareDetailVO.class);
                newsVos.forEach(e -> {
                    e.setBillType(billTypeCode);
                    // With taxFlag "0" the tax-inclusive amount replaces happenMny, and a missing
                    // one becomes zero.
                    if ("0".equals(taxFlag)) {
                        e.setHappenMny(e.getHappenTaxMny() == null ? BigDecimal.ZERO : e.getHappenTaxMny());
                    }
                    e.setRowState("add");
                    // Each detail takes its source bill id as its own id and is marked as a new
                    // row.
                    e.setId(e.getSourceId());
                    e.setPath(path);
                });
            }
            // When the query returns nothing, jsonRes holds null rather than an empty list.
            jsonObject.put("jsonRes", newsVos);
            return jsonObject;
        }
    }

    //移除集合中作为其他成员父节点的成员，剩下的即为最底部的叶子节点，集合之后返回
	public   List<SubjectReportsVO> getBottomNode(List<SubjectReportsVO> listGoal){
		
        // A node is a leaf when no other node in the list names it as parent. Parent ids not
        // present in the list are ignored, and with duplicate ids the later node replaces the
        // earlier. For example, ids 1, 2 and 3 with 2 and 3 under 1 give 2 and 3, in no fixed
        // order.
        Map<Long,SubjectReportsVO> map = new HashMap<Long,SubjectReportsVO>();
		
		//将当前集合放入map，key为id，value为当前实例对象
		for(SubjectReportsVO g : listGoal){
			map.put(g.getId(), g);
		}
		
		//通过当前的实例对象，将其父节点从map中移除
		for(SubjectReportsVO g : listGoal){
			Long pid = g.getParentId();
			if(map.containsKey(pid))
				map.remove(pid);
		}
		
		//将目前的map所有值全部取出放入list返回。这部分代表所有的没有子节点的节点。
		return new ArrayList<SubjectReportsVO>(map.values());
	}
	
	   //将子节点的值累加到父节点
		public   List<SubjectReportsVO> setParentValue(List<SubjectReportsVO> listAllGoal , List<SubjectReportsVO> listBottomGoal){
			// Leaves are grouped by parent id, and each parent gets its leaves' happenMny and
			// happenMnySum added to its own. A parent at 10 with leaves at 5 and 7 ends at 22. The
			// leaves are then removed from listAllGoal, which is changed in place and returned.
			Map<Long,List<SubjectReportsVO>> map = new HashMap<Long,List<SubjectReportsVO>>();
			
			for(SubjectReportsVO g : listBottomGoal){
				Long pid = g.getParentId();
				List<SubjectReportsVO> listGoal = map.get(pid);
				
				//当list为空时才创建list
				if(listGoal == null)
					listGoal = new ArrayList<SubjectReportsVO>();
				
				//当以pid为父节点的list不为空时，直接为原list加入新的底部节点
				listGoal.add(g);
				
				//然后重新放回map中，key仍为 pid
				map.put(pid, listGoal);
			}
		
			for(Long i : map.keySet()){
				List<SubjectReportsVO> tempListGoal = map.get(i);
				//获取父节点pid对应的子节点列表

                BigDecimal result = BigDecimal.ZERO;
                BigDecimal result2 = BigDecimal.ZERO;
                //for循环本节点所有子节点值。并统计
				for(SubjectReportsVO g : tempListGoal) {
					result = result.add(g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny());
					result2 = result2.add(g.getHappenMnySum()== null? BigDecimal.ZERO: g.getHappenMnySum());
				}
				//循环listAllGoal所有的点，并且为id等于父id的那个目标节点叠加所有子节点的值
				for(SubjectReportsVO g : listAllGoal){
					Long id = g.getId();
					// Ids are unboxed here, so every node in listAllGoal needs a non-null id.
					if(id.longValue() == i.longValue()){
						List<SubjectReportsVO> tempList = g.getChildren();
						if(tempList!=null) {
                            // The new leaves go first, followed by any children the parent already
                            // gained in an earlier pass.
                            tempListGoal.addAll(tempList);
                        }
						g.setChildren(tempListGoal);
						//然后获取当前节点的值
						BigDecimal score = g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny();
						BigDecimal score2 = g.getHappenMnySum() == null? BigDecimal.ZERO: g.getHappenMnySum();
						//累加子节点的值
						score = score.add(result);
						score2 = score2.add(result2);
						g.setHappenMny(score);
						g.setHappenMnySum(score2);
					}
				}
			}
			
			for(SubjectReportsVO g : listBottomGoal){
				listAllGoal.remove(g);
			}
			return listAllGoal;
		}
	
		/**
		 * Same folding as setParentValue, but over the eight happen amounts (plain, tax, All and
		 * Ys variants) instead of two.
		 */
		public   List<SubjectReportsVO> setParentValue2(List<SubjectReportsVO> listAllGoal , List<SubjectReportsVO> listBottomGoal){
			Map<Long,List<SubjectReportsVO>> map = new HashMap<Long,List<SubjectReportsVO>>();

			for(SubjectReportsVO g : listBottomGoal){
				Long pid = g.getParentId();
				List<SubjectReportsVO> listGoal = map.get(pid);

				//当list为空时才创建list
				if(listGoal == null)
					listGoal = new ArrayList<SubjectReportsVO>();

				//当以pid为父节点的list不为空时，直接为原list加入新的底部节点
				listGoal.add(g);

				//然后重新放回map中，key仍为 pid
				map.put(pid, listGoal);
			}
		
			for(Long i : map.keySet()){
				List<SubjectReportsVO> tempListGoal = map.get(i);
				//获取父节点pid对应的子节点列表

                BigDecimal result = BigDecimal.ZERO,result2= BigDecimal.ZERO,
						result3 = BigDecimal.ZERO,result4= BigDecimal.ZERO,
						result5 = BigDecimal.ZERO,result6= BigDecimal.ZERO,
						result7 = BigDecimal.ZERO,result8= BigDecimal.ZERO;

				for(SubjectReportsVO g : tempListGoal) {
					result = result.add(g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny());
					result2 = result2.add(g.getHappenTaxMny() == null? BigDecimal.ZERO: g.getHappenTaxMny());
					result3 = result3.add(g.getHappenMnyAll()== null? BigDecimal.ZERO: g.getHappenMnyAll());
					result4 = result4.add(g.getHappenTaxMnyAll() == null? BigDecimal.ZERO: g.getHappenTaxMnyAll());
					result5 = result5.add(g.getYsHappenMny()==null? BigDecimal.ZERO: g.getYsHappenMny());
					result6 = result6.add(g.getYsHappenTaxMny() == null? BigDecimal.ZERO: g.getYsHappenTaxMny());
					result7 = result7.add(g.getYsHappenMnyAll() == null? BigDecimal.ZERO: g.getYsHappenMnyAll());
					result8 = result8.add(g.getYsHappenTaxMnyAll()== null? BigDecimal.ZERO: g.getYsHappenTaxMnyAll());
				}
				//循环listAllGoal所有的点，并且为id等于父id的那个目标节点叠加所有子节点的值
				for(SubjectReportsVO g : listAllGoal){
					Long id = g.getId();
					if(id.longValue() == i.longValue()){
						List<SubjectReportsVO> tempList = g.getChildren();
						if(tempList!=null) {
                            tempListGoal.addAll(tempList);
                        }
						g.setChildren(tempListGoal);

                        BigDecimal score = g.getHappenMny()==null? BigDecimal.ZERO: g.getHappenMny();
						BigDecimal score2 = g.getHappenTaxMny() == null? BigDecimal.ZERO: g.getHappenTaxMny();
						BigDecimal score3 = g.getHappenMnyAll()== null? BigDecimal.ZERO: g.getHappenMnyAll();
						BigDecimal score4 = g.getHappenTaxMnyAll() == null? BigDecimal.ZERO: g.getHappenTaxMnyAll();
						BigDecimal score5 = g.getYsHappenMny()==null? BigDecimal.ZERO: g.getYsHappenMny();
						BigDecimal score6 = g.getYsHappenTaxMny() == null? BigDecimal.ZERO: g.getYsHappenTaxMny();
						BigDecimal score7 = g.getYsHappenMnyAll() == null? BigDecimal.ZERO: g.getYsHappenMnyAll();
						BigDecimal score8 = g.getYsHappenTaxMnyAll()== null? BigDecimal.ZERO: g.getYsHappenTaxMnyAll();
						BigDecimal score9 = g.getCbHappenMny() == null? BigDecimal.ZERO: g.getCbHappenMny();
						BigDecimal score10 = g.getCbHappenTaxMny()== null? BigDecimal.ZERO: g.getCbHappenTaxMny();
						//累加子节点的值
						score = score.add(result);
						score2 = score2.add(result2);
						score3 = score3.add(result3);
						score4 = score4.add(result4);
						score5 = score5.add(result5);
						score6 = score6.add(result6);
						score7 = score7.add(result7);
						score8 = score8.add(result8);
						g.setHappenMny(score);
						g.setHappenTaxMny(score2);
						g.setHappenMnyAll(score3);
						g.setHappenTaxMnyAll(score4);
						g.setYsHappenMny(score5);
						g.setYsHappenTaxMny(score6);
						g.setYsHappenMnyAll(score7);
						g.setYsHappenTaxMnyAll(score8);
					}
				}
			}

			for(SubjectReportsVO g : listBottomGoal){
				listAllGoal.remove(g);
			}
			return listAllGoal;
		}

		public   SubjectReportsVO calculateValue(List<SubjectReportsVO> listGoal){
			//当listGoal只有一个元素的时候，一样说明只有一个根节点。并且说明该根节点是最终的加值之后的根节点
			if(listGoal.size() == 1){
				return listGoal.get(0);
			}else{
				//否则：1）获取所有的底部节点；2）为父亲节点添加子节点，其中包含了自己被赋值过子节点值的儿子节点（并重新赋值）；
				List<SubjectReportsVO> listBottomGoal = getBottomNode(listGoal);
				List<SubjectReportsVO> list = setParentValue(listGoal , listBottomGoal);

			    // Each pass folds one layer of leaves into their parents and drops them, so the
			    // list shrinks until one node is left. The input must form a single tree, or the
			    // size never reaches 1 and the recursion does not end.
			    return calculateValue(list);
			}
		
	   }
		
	   public void printGoal(SubjectReportsVO goal , List<SubjectReportsVO> list)
	   {
		   //首先将自身加入到list中
		   list.add(goal);
		   // Appends in pre-order: the node first, then each child subtree in list order.
		   List<SubjectReportsVO> listGoal = goal.getChildren();
		   if(listGoal == null || listGoal.size() == 0)
			   return;
		   else{
			   for(SubjectReportsVO g : listGoal){
				   printGoal(g,list);
			   }
		   }
	   }
	   /**
	    * Same as calculateValue, but each pass sums with setParentValue2.
	    */
	   public   SubjectReportsVO calculateValue2(List<SubjectReportsVO> listGoal){
		   //当listGoal只有一个元素的时候，一样说明只有一个根节点。并且说明该根节点是最终的加值之后的根节点
		   if(listGoal.size() == 1){
			   return listGoal.get(0);
		   }else{
			   //否则：1）获取所有的底部节点；2）为父亲节点添加子节点，其中包含了自己被赋值过子节点值的儿子节点（并重新赋值）；

			   List<SubjectReportsVO> listBottomGoal = getBottomNode(listGoal);
			   List<SubjectReportsVO> list = setParentValue2(listGoal , listBottomGoal);

			   return calculateValue2(list);
		   }


	   }
    @Override
    public List<Map<String, Object>> queryCollectionWarnCost(List<SqlParam> sqlParamList) {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Date date = new Date();
        // oneDate is today with the day of month set to 1, and betweenDays is measured from today
        // to it. That count is the value each tenant's threshold is compared against.
        Date oneDate = DateUtil.setDays(date, 1);
        Integer betweenDays = DateUtil.getBetweenDays(date, oneDate);
        // The period checked is the month before oneDate, formatted as "yyyy-MM".
        Date oldDate = DateUtil.addMonths(oneDate, -1);
        String s = DateFormatUtil.formatDate("yyyy-MM", oldDate);
        CommonResponse<JSONArray> jsonArrayCommonResponse = projectPoolApi.queryProjectPoolList(null, null,null);
        // If the project list cannot be fetched, no warnings are produced at all.
        if (!jsonArrayCommonResponse.isSuccess()) {
            logger.error("查询所有项目失败！报错信息:-----{}" + jsonArrayCommonResponse.getMsg());
            return mapList;
        }
        JSONArray data = jsonArrayCommonResponse.getData();
        List<ProjectPoolSetVO> projectData = JSONObject.parseArray(data.toJSONString(), ProjectPoolSetVO.class);
        logger.info("项目信息条数：{}", projectData.size());
        LambdaQueryWrapper<ShareEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ShareEntity::getPeriod, s);
        lambda.eq(ShareEntity::getDr, BaseVO.DR_UNDELETE);
        // Only undeleted shares that are committed or passed count as recorded cost for the
        // period.
        lambda.in(ShareEntity::getBillState, new Object[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()});
        List<ShareEntity> list = super.list(lambda);
        logger.info("成本条数：{}", list.size());
        // Shares without a tenant id are dropped, since they cannot match any tenant.
        Map<Long, List<ShareEntity>> costTenantIdMap = list.stream().filter(t->null!=t.getTenantId()).collect(Collectors.groupingBy(BaseEntity::getTenantId));
        logger.info("成本租户分组条数：{}", costTenantIdMap.size());
        // Each param is handled on its own, so two params naming the same tenant report its
        // projects twice, once with each warn level.
        for (SqlParam sqlParam : sqlParamList) {
            // The threshold value must be non-null. A tenant is checked only once betweenDays
            // reaches it, e.g. with a value of 5 nothing is reported while betweenDays is 4.
            Integer day = sqlParam.getValue().intValue();
            logger.info("当前日期：{},当前月第一天日期：{}，差值：{},上一个月：{},隔天数：{},租户id:{}", DateFormatUtil.formatDate("yyyy-MM-dd", date),
                    DateFormatUtil.formatDate("yyyy-MM-dd", oneDate), betweenDays, s, day, sqlParam.getTenantId());
            if (betweenDays < day) {
                logger.error("不到预警时间");
                continue;
            }
            List<ShareEntity> shareList = null == costTenantIdMap.get(sqlParam.getTenantId()) ? new ArrayList<>() : costTenantIdMap.get(sqlParam.getTenantId());
            Map<Long, List<ShareEntity>> costMap = shareList.stream().filter(t->null!=t.getProjectId()).collect(Collectors.groupingBy(ShareEntity::getProjectId));
            if (CollectionUtils.isNotEmpty(projectData)) {
                for (ProjectPoolSetVO projectPoolSetVO : projectData) {
                    if (null != projectPoolSetVO.getTenantId()) {
                        if (projectPoolSetVO.getTenantId().equals(sqlParam.getTenantId())) {
                            // A project of this tenant gets a warning row only when it has no
                            // share for that period.
                            List<ShareEntity> shareEntities = costMap.get(projectPoolSetVO.getId());
                            if (null != shareEntities && !CollectionUtils.isEmpty(shareEntities)) {
                                continue;
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("orgId", projectPoolSetVO.getOrgId());
                                map.put("orgName", projectPoolSetVO.getOrgName());
                                map.put("tenantId", projectPoolSetVO.getTenantId());
                                map.put("projectName", projectPoolSetVO.getName());
                                map.put("projectId", projectPoolSetVO.getId());
                                map.put("warnLevel", sqlParam.getWarnLevel());
                                mapList.add(map);
                            }
                        }
                    }
                }
            }
        }
        return mapList;
    }

}
