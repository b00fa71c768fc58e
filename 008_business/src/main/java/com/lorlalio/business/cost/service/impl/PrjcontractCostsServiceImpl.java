/*
 * Builds and maintains a contract-cost sheet (a header plus a tree of detail rows) from
 * target-cost sheets. generate merges one target-cost sheet into the sheet for its project, or for
 * the parent project when the project has no children. backData removes one target-cost sheet's
 * share again. Both flows rebuild the detail tree with createTreeData1, renumber it and roll up
 * amounts with addAllAmount and addAllTaxAmount, flatten it with tranData, and save the header
 * with its rows through one saveOrUpdate call. The comma-joined projectTargetcostIds string on the
 * header ties the two flows together: header totals are always recomputed from the sheets it
 * lists.
 */
package com.lorlalio.business.cost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.cost.bean.PreBidCostCalcEntity;
import com.lorlalio.business.cost.bean.PrjcontractCostsDetailEntity;
import com.lorlalio.business.cost.bean.PrjcontractCostsEntity;
import com.lorlalio.business.cost.bean.ProjectTargetcostDetailEntity;
import com.lorlalio.business.cost.bean.ProjectTargetcostEntity;
import com.lorlalio.business.cost.mapper.PrjcontractCostsMapper;
import com.lorlalio.business.cost.service.IPreBidCostCalcService;
import com.lorlalio.business.cost.service.IPrjcontractCostsDetailService;
import com.lorlalio.business.cost.service.IPrjcontractCostsService;
import com.lorlalio.business.cost.service.IProjectTargetcostService;
import com.lorlalio.business.cost.vo.EngdepartRespcostVO;
import com.lorlalio.business.cost.vo.PrjcontractCostsDetailVO;
import com.lorlalio.business.market.api.IProjectApi;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目实际合同造价 服务实现类
 */
@Service("prjcontractCostsService")
public class PrjcontractCostsServiceImpl extends BaseServiceImpl<PrjcontractCostsMapper, PrjcontractCostsEntity> implements IPrjcontractCostsService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IProjectTargetcostService projectTargetcostService;

	@Autowired
	private IPrjcontractCostsDetailService prjcontractCostsDetailService;

	@Autowired
	private IPreBidCostCalcService preBidCostCalcService;

	/**
	 * Supplies the bill code for a newly created header, using the BILL_CODE rule.
	 */
	@Autowired
	private IBillCodeApi billCodeApi;

	/**
	 * Used to look up the project and its parent, to decide which project the sheet belongs to.
	 */
	@Autowired
	private IProjectApi projectApi;

	/**
	 * Rule key sent to the bill-code service together with the tenant id.
	 */
	private final static String BILL_CODE = "zydxPrjcontractCosts";
	/**
	 * Merges one target-cost sheet into its contract-cost sheet. The sheet is created on first use
	 * and updated and recalculated on later calls. A pre-bid calculation must already exist for
	 * the project, or nothing is done.
	 */
	@Override
	public void generate(ProjectTargetcostEntity targetcostEntity) {
		PreBidCostCalcEntity preBidCostCalcEntity = preBidCostCalcService.queryDataByProjectId(targetcostEntity.getProjectId());
		if(preBidCostCalcEntity==null){
			throw new BusinessException("未获取到该项目标前测算数据，请先完成标前测算");
		}
		PrjcontractCostsEntity entity = null;
		Long projectId = targetcostEntity.getProjectId();
		String projectName = targetcostEntity.getProjectName();

		//子项目取父项目
		List<Long> projectIds = new ArrayList<>();
		projectIds.add(targetcostEntity.getProjectId());
		ProjectRegisterVO ppvo = null;
		// When the project has no children (hasChild is null or false), its own contract-cost rows
		// are deleted first. From then on the sheet is looked up under the parent id, so a child's
		// costs roll up into its parent's sheet. If the lookup fails, projectId keeps the target
		// sheet's own project.
		CommonResponse<List<ProjectRegisterVO>> pvos = projectApi.queryProjectByIds(projectIds);
		if(pvos.isSuccess() && pvos.getData()!=null && pvos.getData().size()>0){
			ProjectRegisterVO pvo = pvos.getData().get(0);
			if(pvo.getHasChild()==null || !pvo.getHasChild()){
				QueryWrapper<PrjcontractCostsEntity> wrapper = new QueryWrapper<>();
				wrapper.eq("project_id", targetcostEntity.getProjectId());
				Integer count = this.count(wrapper);
				if (count != null && count > 0) {
					this.remove(wrapper);
				}
				// ppvo stays null when the parent lookup fails. The new header then keeps the
				// project fields copied from the target sheet.
				projectId = pvo.getParentId();
				List<Long> pprojectIds = new ArrayList<>();
				pprojectIds.add(pvo.getParentId());
				CommonResponse<List<ProjectRegisterVO>> ppvos = projectApi.queryProjectByIds(pprojectIds);
				if(ppvos.isSuccess() && ppvos.getData()!=null && ppvos.getData().size()>0){
					ppvo = ppvos.getData().get(0);
				}
			}
		}

		//查询项目合同造价
		QueryWrapper<PrjcontractCostsEntity> wrapper = new QueryWrapper<>();
		wrapper.eq("project_id", projectId);
		// getOne expects at most one header per project id.
		entity = this.getOne(wrapper);

		if(entity == null) { //不存在
			// New header: it starts as a copy of the target sheet. Its identity, audit and
			// establishment fields are cleared so it is saved as a fresh record with a new id.
			entity = BeanMapper.map(targetcostEntity,PrjcontractCostsEntity.class);
			if(ppvo!=null){
				entity.setProjectId(ppvo.getId());
				entity.setProjectName(ppvo.getName());
				entity.setOrgId(ppvo.getOrgId());
				entity.setOrgName(ppvo.getOrgName());
				entity.setProjectDepartmentId(ppvo.getProjectDepartmentId());
			}
			Long id = IdWorker.getId();

			// The first sheet id starts the comma-joined list. Construction cost and project cost
			// both start at the target total.
			entity.setProjectTargetcostIds(targetcostEntity.getId().toString());
			entity.setConstructionCost(targetcostEntity.getTargetcostTotal());
			entity.setPrjcostTotal(targetcostEntity.getTargetcostTotal());
			entity.setPrjcostTaxTotal(targetcostEntity.getTargetcostTaxTotal());
			entity.setBillState(0);

			entity.setEstablishmentDate(null);
			entity.setEstablishmentOrgId(null);
			entity.setEstablishmentOrgName(null);
			entity.setEstablishmentUserId(null);
			entity.setEstablishmentUserName(null);
			entity.setRemark(null);

			entity.setId(id);
			entity.setCreateTime(null);
			entity.setCreateUserCode(null);
			entity.setUpdateTime(null);
			entity.setUpdateUserCode(null);
			entity.setVersion(null);
			entity.setSyncEsFlag(null);
			// The bill code is built from the header's mapped fields. A failed response aborts the
			// whole call before anything is saved.
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), BeanMapper.map(entity, EngdepartRespcostVO.class));
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());

			if(CollectionUtils.isNotEmpty(targetcostEntity.getProjectTargetcostDetailList())){
				List<PrjcontractCostsDetailEntity> engdepartRespcostDetailList = new ArrayList<>();
				// Maps each detail code to the id of the row just created, so parents can be
				// linked once every row has an id.
				Map<String, Long> map = new HashMap<>();
				for(ProjectTargetcostDetailEntity detail : targetcostEntity.getProjectTargetcostDetailList()) {
					PrjcontractCostsDetailEntity d = createEntity(detail,targetcostEntity.getProjectId(), projectName, id);
					d.setCode(detail.getCode());
					map.put(detail.getCode(), d.getId());
					engdepartRespcostDetailList.add(d);
				}
				if(engdepartRespcostDetailList!=null && engdepartRespcostDetailList.size()>0){
					engdepartRespcostDetailList.forEach(item -> {
						// The parent is found by dropping the last dotted segment of the code:
						// "1.2.3" looks up "1.2". Codes without a dot, or whose parent code is not
						// in the list, keep a null pid, so they become roots later.
						if(item.getCode().indexOf(".")!=-1){
							String code1 = item.getCode().substring(0,item.getCode().lastIndexOf("."));
							item.setPid(map.get(code1));
						}
					});
				}
				entity.setPrjcontractCostsDetailList(engdepartRespcostDetailList);
			}

		}else{  //存在
			//查询是否已经存在， 如果存在不增加 如果不存在增加并重算
			BigDecimal constructionCost = entity.getConstructionCost()!=null ? entity.getConstructionCost() : new BigDecimal(0);
			BigDecimal prjcostTotal = entity.getPrjcostTotal()!=null ? entity.getPrjcostTotal() : new BigDecimal(0);
			BigDecimal newprjcostTotal = new BigDecimal(0);
			BigDecimal newprjcostTaxTotal = new BigDecimal(0);

			QueryWrapper<PrjcontractCostsDetailEntity> detailWrapper = new QueryWrapper<>();
			detailWrapper.eq("costs_id", entity.getId());
			List<PrjcontractCostsDetailEntity> dList = prjcontractCostsDetailService.list(detailWrapper);
			entity.setPrjcontractCostsDetailList(dList);

			// idMap sends each target detail id to its row id: the stored row id if one exists, or
			// a freshly generated id otherwise. Rows created later reuse these ids, so parent
			// links between new rows can resolve before the rows exist.
			Map<Long, Long>  idMap = new HashMap<>();
			for(PrjcontractCostsDetailEntity detail : dList) {
				idMap.put(detail.getProjectTargetcostDetailId(), detail.getId());
			}
			Map<Long, ProjectTargetcostDetailEntity> newMap = new HashMap<>();
			for(ProjectTargetcostDetailEntity detail : targetcostEntity.getProjectTargetcostDetailList()) {
				newMap.put(detail.getId(),detail);
				if(idMap.get(detail.getId())==null){
					idMap.put(detail.getId(), IdWorker.getId());
				}
			}
			List<PrjcontractCostsDetailEntity> resultList = null;
			List<PrjcontractCostsDetailEntity> delList = new ArrayList<>();

			// The sheet id is not yet listed, so this is the first merge of this sheet into an
			// existing header. Its id is appended, and rows are matched by subject rather than by
			// target detail.
			if(!entity.getProjectTargetcostIds().contains(targetcostEntity.getId().toString())){
				entity.setProjectTargetcostIds(entity.getProjectTargetcostIds()+","+targetcostEntity.getId().toString());
				// resultList works on mapped copies of the stored rows. The stored list itself is
				// left untouched in this branch.
				resultList = BeanMapper.mapList(entity.getPrjcontractCostsDetailList(), PrjcontractCostsDetailEntity.class);

				List<PrjcontractCostsDetailEntity> detailList = entity.getPrjcontractCostsDetailList();
				// Match key: a row's subjectId, unless it has no subject or addState is true, in
				// which case its own id is used. The same rule builds the keys on the target side,
				// so the two can be compared.
				Map<Long,PrjcontractCostsDetailEntity> map1 = new HashMap<>();
				for(PrjcontractCostsDetailEntity de : detailList){
					if(de.getSubjectId()!=null && (de.getAddState()==null||!de.getAddState())){
						map1.put(de.getSubjectId(),de);
					}else{
						map1.put(de.getId(),de);
					}
				}
				// Collects target detail ids that are the parent of some other detail. These are
				// the non-leaf details.
				List<Long> hasChildList = new ArrayList<>();
				for(ProjectTargetcostDetailEntity de : targetcostEntity.getProjectTargetcostDetailList()){
					if(de.getPid()!=null && !hasChildList.contains(de.getPid())){
						hasChildList.add(de.getPid());
					}
				}
				Map<Long,ProjectTargetcostDetailEntity> map2 = new HashMap<>();
				for(ProjectTargetcostDetailEntity de : targetcostEntity.getProjectTargetcostDetailList()){
					Long subjectId = null;
					if(de.getSubjectId()!=null && (de.getAddState()==null || !de.getAddState())){
						subjectId = de.getSubjectId();
						map2.put(de.getSubjectId(),de);
					}else{
						subjectId = de.getId();
						map2.put(de.getId(),de);
					}
					// When a row with the same key already exists, only leaf details are added,
					// with no pid. The grouping pass below then hangs them under a shared summary
					// row. Non-leaf details are skipped because the existing row already stands
					// for them.
					if(map1.get(subjectId)!=null){
						if(!hasChildList.contains(de.getId())){
							PrjcontractCostsDetailEntity d = createEntity(de, targetcostEntity.getProjectId(), projectName, entity.getId());
							resultList.add(d);
						}
					}else{
						// A subject new to the sheet: the row takes its id from idMap. Its parent
						// is the existing row matching the parent detail's key, or else the idMap
						// id of the parent detail, so it hangs under a row created in this same
						// loop.
						PrjcontractCostsDetailEntity d = createEntity(de, targetcostEntity.getProjectId(), projectName, entity.getId());
						d.setId(idMap.get(de.getId()));
						if(de.getPid()!=null){
							ProjectTargetcostDetailEntity pData = newMap.get(de.getPid());
							Long psubjectId = null;
							if(pData.getSubjectId()!=null && (pData.getAddState()==null||!pData.getAddState())) {
								psubjectId = pData.getSubjectId();
							} else {
								psubjectId = pData.getId();
							}
							if (map1.get(psubjectId) !=null) {
								d.setPid(map1.get(psubjectId).getId());
							}else{
								d.setPid(idMap.get(de.getPid()));
							}

						}
						resultList.add(d);
					}
				}
			}else{

				// The sheet was merged before, so its rows are refreshed in place. Only rows of
				// this project are touched; other projects' rows stay as they are.
				Map<Long,ProjectTargetcostDetailEntity> dataMap = new HashMap<>();
				if(CollectionUtils.isNotEmpty(targetcostEntity.getProjectTargetcostDetailList())){
					for(ProjectTargetcostDetailEntity detail : targetcostEntity.getProjectTargetcostDetailList()) {
						dataMap.put(detail.getId(), detail);
					}
				}
				// resultList here is the loaded list itself, so the edits below change the
				// header's detail list directly.
				resultList = entity.getPrjcontractCostsDetailList();
				List<PrjcontractCostsDetailEntity> addList = new ArrayList<>();
				Map<Long,PrjcontractCostsDetailEntity> exitDataMap = new HashMap<>();

				List<String> subjectCode = new ArrayList<>();
				for(PrjcontractCostsDetailEntity de : resultList) {
					if(StringUtils.isNotBlank(de.getSubjectCode())) {
						subjectCode.add(de.getSubjectCode());
					}
					// A row of this project whose target detail still exists is overwritten and
					// marked edit. One whose detail has gone is marked del and kept aside in
					// delList.
					if(targetcostEntity.getProjectId().equals(de.getProjectId())){
						exitDataMap.put(de.getProjectTargetcostDetailId(), de);
						if(dataMap!=null && dataMap.get(de.getProjectTargetcostDetailId())!=null) {
							ProjectTargetcostDetailEntity detail = dataMap.get(de.getProjectTargetcostDetailId());
							de.setCode(detail.getCode());
							de.setAddState(detail.getAddState());
							de.setAmount(detail.getAmount());
							de.setTaxAmount(detail.getTaxAmount());
							de.setFeeType(detail.getFeeType());
							de.setProjectTargetcostDetailId(detail.getId());
							de.setSubjectCode(detail.getSubjectCode());
							de.setSubjectId(detail.getSubjectId());
							de.setSubjectName(detail.getSubjectName());
							de.setRowState("edit");
						}else{
							de.setRowState("del");
							delList.add(de);
						}
					}
				}


				for(ProjectTargetcostDetailEntity detail : targetcostEntity.getProjectTargetcostDetailList()) {
					// A target detail gets a new row only if no row of this project maps to it and
					// no row in the sheet already has its subject code. This keeps a subject from
					// appearing twice.
					if((exitDataMap==null || exitDataMap.get(detail.getId())==null) && !subjectCode.contains(detail.getSubjectCode())){
						PrjcontractCostsDetailEntity d = createEntity(detail,targetcostEntity.getProjectId(), projectName, entity.getId());
						d.setId(idMap.get(detail.getId()));
						if(detail.getPid()!=null){
							d.setPid(idMap.get(detail.getPid()));
						}
						addList.add(d);
					}
				}
				resultList.addAll(addList);
				// Rows marked del are taken out of the tree but kept in delList. Later they are
				// appended to the saved list with their del state.
				resultList.removeAll(delList);
			}

			// Groups rows by subjectId in encounter order. The first row of a subject opens its
			// group. A later row with a target detail joins the group and puts the subject in
			// lastChildMap. A later row without one is an existing summary row, and its subject
			// goes into exitAddId.
			LinkedHashMap<Long,List<PrjcontractCostsDetailEntity>> subMap = new LinkedHashMap<>();
			LinkedHashMap<Long,List<PrjcontractCostsDetailEntity>> lastChildMap = new LinkedHashMap<>();
			List<Long> exitAddId = new ArrayList<>();
			for(PrjcontractCostsDetailEntity de : resultList){
				if(de.getSubjectId()!=null){
					if(subMap.get(de.getSubjectId())!=null){
						if(de.getProjectTargetcostDetailId()!=null){
							subMap.get(de.getSubjectId()).add(de);
							lastChildMap.put(de.getSubjectId(),subMap.get(de.getSubjectId()));
						}else{
							exitAddId.add(de.getSubjectId());
						}
					}else{
						List<PrjcontractCostsDetailEntity> a = new ArrayList<>();
						a.add(de);
						subMap.put(de.getSubjectId(), a);
					}
				}
			}

			// Subjects without a summary row get a new one. For example, two rows of subject S
			// whose first row has pid P produce a row N with pid P, and both rows get pid N. The
			// new row copies the subject fields of the group's first row and carries no amount;
			// the rollup fills that in.
			for(Long subId : lastChildMap.keySet()){
				if(!exitAddId.contains(subId)){
					PrjcontractCostsDetailEntity de = null;
					Long id = IdWorker.getId();
					Long pid = null;
					for(PrjcontractCostsDetailEntity a : lastChildMap.get(subId)){
						if(de==null && (!StringUtils.isNotBlank(a.getRowState())||!"add".equals(a.getRowState()))){
							de = lastChildMap.get(subId).get(0);
						}
						if(pid==null){
							pid = de.getPid();
						}
						a.setPid(id);
					}

					PrjcontractCostsDetailEntity d = new PrjcontractCostsDetailEntity();
					d.setAddState(de.getAddState());
					d.setFeeType(de.getFeeType());
					d.setSubjectCode(de.getSubjectCode());
					d.setSubjectId(de.getSubjectId());
					d.setSubjectName(de.getSubjectName());
					d.setSubjectInnerCode(de.getSubjectInnerCode());
					d.setParentInnerCode(de.getParentInnerCode());
					d.setCostsId(entity.getId());
					d.setPid(pid);
					d.setRowState("add");
					d.setId(id);
					resultList.add(d);
				}else{
					// Subjects that already have a summary row: the first member of the group that
					// belongs to this project is found. Every row with the same target detail id
					// then takes the pid of the group's first row. Only the first such member is
					// handled.
					PrjcontractCostsDetailEntity de = null;
					for(PrjcontractCostsDetailEntity a : lastChildMap.get(subId)){
						if(a.getProjectId().equals(targetcostEntity.getProjectId())){
							de = lastChildMap.get(subId).get(0);
							for(PrjcontractCostsDetailEntity q : resultList) {
								if(q.getProjectTargetcostDetailId()!=null && a.getProjectTargetcostDetailId()!=null && q.getProjectTargetcostDetailId().equals(a.getProjectTargetcostDetailId())){
									q.setPid(de.getPid());
								}
							}
							break;
						}
					}
				}
			}

			if (org.apache.commons.collections.CollectionUtils.isNotEmpty(resultList)) {
				// The sort (inner code, then project, then id, nulls last) fixes sibling order,
				// and so the numbering given by the rollup.
				resultList.sort(Comparator.comparing(PrjcontractCostsDetailEntity::getSubjectInnerCode, Comparator.nullsLast(String::compareTo))
					.thenComparing(PrjcontractCostsDetailEntity::getProjectId, Comparator.nullsLast(Long::compare))
					.thenComparing(PrjcontractCostsDetailEntity::getId, Comparator.nullsLast(Long::compare)));

				List<PrjcontractCostsDetailVO> tree1 = BeanMapper.mapList(resultList, PrjcontractCostsDetailVO.class);
				tree1 = createTreeData1(tree1);
				// Roots are numbered "1", "2" and so on in tree order. Each rollup call then
				// numbers its descendants and writes subtree sums back onto the node.
				for (int i = 0; i < tree1.size(); i++) {
					PrjcontractCostsDetailVO vo = tree1.get(i);
					String code = String.valueOf(i + 1);
					vo.setCode(code);
					BigDecimal camount = addAllAmount(vo, code);
					vo.setAmount(camount);
					BigDecimal tcamount = addAllTaxAmount(vo, code);
					vo.setTaxAmount(tcamount);
				}
				List<PrjcontractCostsDetailEntity> entities = new ArrayList<>();
				for (PrjcontractCostsDetailVO vo : tree1) {
					entities.add(BeanMapper.map(vo, PrjcontractCostsDetailEntity.class));
					tranData(entities, vo);
				}
				// Flattened rows come first in pre-order, then the rows marked del. With no tree
				// rows left, only the deletions are saved.
				entities.addAll(delList);
				entity.setPrjcontractCostsDetailList(entities);
			} else if(org.apache.commons.collections.CollectionUtils.isNotEmpty(delList)){
				entity.setPrjcontractCostsDetailList(delList);
			}

			QueryWrapper<ProjectTargetcostEntity> pwrapper = new QueryWrapper<>();
			// Sums the totals of all listed sheets. The sheet being merged uses the incoming
			// values instead of its stored ones, so totals change in this same call. Null tax
			// totals are skipped.
			pwrapper.in("id", entity.getProjectTargetcostIds().split(","));
			List<ProjectTargetcostEntity> list = projectTargetcostService.list(pwrapper);
			if(list!=null && list.size()>0){
				for(ProjectTargetcostEntity en : list){
					if(!en.getProjectId().equals(targetcostEntity.getProjectId())){
						newprjcostTotal = newprjcostTotal.add(en.getTargetcostTotal());
						if(en.getTargetcostTaxTotal()!=null){
							newprjcostTaxTotal = newprjcostTaxTotal.add(en.getTargetcostTaxTotal());
						}
					}else{
						newprjcostTotal = newprjcostTotal.add(targetcostEntity.getTargetcostTotal());
						if(targetcostEntity.getTargetcostTaxTotal()!=null) {
							newprjcostTaxTotal = newprjcostTaxTotal.add(targetcostEntity.getTargetcostTaxTotal());
						}
					}
				}
			}
			// Construction cost moves by the change in project cost. For example, construction
			// cost 150 with old project cost 100 and a new sum of 120 gives 170. Any part not
			// coming from target costs is kept.
			constructionCost = constructionCost.subtract(prjcostTotal).add(newprjcostTotal);
			entity.setConstructionCost(constructionCost);
			entity.setPrjcostTotal(newprjcostTotal);
			entity.setPrjcostTaxTotal(newprjcostTaxTotal);
		}
		// Pre-bid data is refreshed on both the create and the update path, just before the single
		// save.
		entity.setPrebidId(preBidCostCalcEntity.getId());
		entity.setPrebidCost(preBidCostCalcEntity.getCostTaxTotal());
		this.saveOrUpdate(entity, false);
	}

	/**
	 * Reverses generate for one target-cost sheet. If it is the only sheet, the header and all its
	 * rows are deleted. Otherwise its rows are marked for deletion, the tree is rebuilt and the
	 * totals are recomputed. A header that has left state 0 blocks this with an exception.
	 */
	@Override
	public void backData(ProjectTargetcostEntity targetcostEntity) {
		//查询项目合同造价
		QueryWrapper<PrjcontractCostsEntity> wrapper = new QueryWrapper<>();
		// Finds the header by a substring match of the sheet id on the stored id list. getOne
		// expects a single match.
		wrapper.like("prjcontract_targetcost_ids", targetcostEntity.getId());
		PrjcontractCostsEntity entity = this.getOne(wrapper);
		if(entity!=null){   //项目合同造价表存在
			if(entity.getBillState()!=0){
				throw new BusinessException("该单据生成的项目合同造价表且已提交，不允许弃审");
			}
			// The id list equals exactly this sheet's id, so it is the only contributor and
			// everything is removed.
			if(targetcostEntity.getId().toString().equals(entity.getProjectTargetcostIds())){   //只存在一张项目目标成本
				QueryWrapper<PrjcontractCostsDetailEntity> detailWrapper = new QueryWrapper<>();
				detailWrapper.eq("costs_id", entity.getId());
				prjcontractCostsDetailService.remove(detailWrapper);
				this.removeById(entity.getId());
			}else{  //有多张项目目标成本
				if(targetcostEntity.getProjectTargetcostDetailList()!=null && targetcostEntity.getProjectTargetcostDetailList().size()>0){
					List<Long> detailIds = new ArrayList<>();
					for(ProjectTargetcostDetailEntity detail : targetcostEntity.getProjectTargetcostDetailList()){
						detailIds.add(detail.getId());
					}

					QueryWrapper<PrjcontractCostsDetailEntity> detailWrapper = new QueryWrapper<>();
					detailWrapper.eq("costs_id", entity.getId());
					List<PrjcontractCostsDetailEntity> dList = prjcontractCostsDetailService.list(detailWrapper);

					Map<Long,PrjcontractCostsDetailEntity> allMap = new HashMap<>();
					List<Long> delDetailIds = new ArrayList<>();
					List<PrjcontractCostsDetailEntity> delList = new ArrayList<>();
					List<Long> delSubIds = new ArrayList<>();
					List<PrjcontractCostsDetailEntity> remainList = new ArrayList<>();
					// Rows produced by this sheet's details are marked del. All other rows form
					// remainList.
					for(PrjcontractCostsDetailEntity en : dList){
						allMap.put(en.getId(), en);
						if(en.getProjectTargetcostDetailId()!=null && detailIds.contains(en.getProjectTargetcostDetailId())){
							delDetailIds.add(en.getId());
							delSubIds.add(en.getSubjectId());
							en.setRowState("del");
							delList.add(en);
						}else{
							remainList.add(en);
						}
					}
					// Groups the remaining rows only for subjects that lost a row, so summary rows
					// that may now be empty can be found.
					Map<Long,List<PrjcontractCostsDetailEntity>> subMap = new HashMap<>();
					for(PrjcontractCostsDetailEntity en : remainList) {
						if(en.getSubjectId()!=null && delSubIds.contains(en.getSubjectId())){
							if(subMap.get(en.getSubjectId())!=null){
								List<PrjcontractCostsDetailEntity> li = subMap.get(en.getSubjectId());
								li.add(en);
								subMap.put(en.getSubjectId(), li);
							}else{
								List<PrjcontractCostsDetailEntity> li = new ArrayList<>();
								li.add(en);
								subMap.put(en.getSubjectId(), li);
							}
						}
					}

					for(Long subId : subMap.keySet()){
						List<PrjcontractCostsDetailEntity> li = subMap.get(subId);
						// A subject left with just one row, and that row has no target detail, is
						// a summary row with no children left. It is marked del as well.
						if(li.size()==1 && li.get(0).getProjectTargetcostDetailId()==null){
							li.get(0).setRowState("del");
							delList.add(li.get(0));
							delDetailIds.add(li.get(0).getId());
						}
					}
					List<PrjcontractCostsDetailEntity> remainList2 = new ArrayList<>();
					for(PrjcontractCostsDetailEntity en : dList){
						if(!delDetailIds.contains(en.getId())){
							remainList2.add(en);
						}
					}
					if(remainList2!=null && remainList2.size()>0){
						// Rebuilds the tree from the surviving rows. dealTreeData zeroes childless
						// summary rows before the rollup so they add nothing to the sums.
						List<PrjcontractCostsDetailVO> tree1 = createTreeData1(BeanMapper.mapList(remainList2, PrjcontractCostsDetailVO.class));
						dealTreeData(tree1);
						for (int i = 0; i < tree1.size(); i++) {
							PrjcontractCostsDetailVO vo = tree1.get(i);
							String code = String.valueOf(i + 1);
							vo.setCode(code);
							BigDecimal camount = addAllAmount(vo, code);
							vo.setAmount(camount);
							BigDecimal tcamount = addAllTaxAmount(vo, code);
							vo.setTaxAmount(tcamount);
						}
						List<PrjcontractCostsDetailEntity> entities = new ArrayList<>();
						for (PrjcontractCostsDetailVO vo : tree1) {
							entities.add(BeanMapper.map(vo, PrjcontractCostsDetailEntity.class));
							tranData(entities, vo);
						}
						// Surviving rows in pre-order, then the deleted ones. When the sheet has
						// no details, the header's detail list is left unset and only the header
						// fields change.
						entities.addAll(delList);
						entity.setPrjcontractCostsDetailList(entities);
					}
				}


				// The sheet id is dropped from the list and totals are summed from the stored
				// values of the sheets that remain. Construction cost moves by the change, as in
				// generate.
				String[] projectTargetcostIds = entity.getProjectTargetcostIds().split(",");
				List<String> fruitsList = new ArrayList<>(Arrays.asList(projectTargetcostIds));
				fruitsList.remove(targetcostEntity.getId().toString());

				BigDecimal constructionCost = entity.getConstructionCost()!=null ? entity.getConstructionCost() : new BigDecimal(0);
				BigDecimal prjcostTotal = entity.getPrjcostTotal()!=null ? entity.getPrjcostTotal() : new BigDecimal(0);
				BigDecimal newprjcostTotal = new BigDecimal(0);
				BigDecimal newprjcostTaxTotal = new BigDecimal(0);

				QueryWrapper<ProjectTargetcostEntity> pwrapper = new QueryWrapper<>();
				pwrapper.in("id", fruitsList);
				List<ProjectTargetcostEntity> list = projectTargetcostService.list(pwrapper);
				if(list!=null && list.size()>0){
					for(ProjectTargetcostEntity en : list){
						newprjcostTotal = newprjcostTotal.add(en.getTargetcostTotal());
						if(en.getTargetcostTaxTotal()!=null){
							newprjcostTaxTotal = newprjcostTaxTotal.add(en.getTargetcostTaxTotal());
						}
					}
				}
				entity.setProjectTargetcostIds(String.join(",", fruitsList));
				constructionCost = constructionCost.subtract(prjcostTotal).add(newprjcostTotal);
				entity.setConstructionCost(constructionCost);
				entity.setPrjcostTotal(newprjcostTotal);
				entity.setPrjcostTaxTotal(newprjcostTaxTotal);
				this.saveOrUpdate(entity, false);
			}
		}
	}

	/**
	 * Walks the tree recursively. A leaf with no target detail id gets zero amount and tax, so it
	 * contributes nothing when the parent sums are rebuilt.
	 */
	private void dealTreeData(List<PrjcontractCostsDetailVO> tree1) {
		if(tree1!=null && tree1.size()>0){
			tree1.forEach(item -> {
				if(item.getChildren()!=null && item.getChildren().size()>0){
					dealTreeData(item.getChildren());
				}else if(item.getProjectTargetcostDetailId()==null){
					item.setAmount(new BigDecimal(0));
					item.setTaxAmount(new BigDecimal(0));
				}
			});
		}
	}

	/**
	 * Appends the descendants of vo depth-first, each node before its children. The caller adds vo
	 * itself first, so the flattened list keeps parents ahead of their children.
	 */
	private void tranData(List<PrjcontractCostsDetailEntity> entities, PrjcontractCostsDetailVO vo) {
		if (vo.getChildren() != null && vo.getChildren().size() > 0) {
			for (PrjcontractCostsDetailVO c : vo.getChildren()) {
				entities.add(BeanMapper.map(c, PrjcontractCostsDetailEntity.class));
				tranData(entities, c);
			}
		}
	}

	/**
	 * Copies a target detail into a new contract-cost row that is linked to the header costsId and
	 * marked add. It gets a fresh id and no pid, so callers that need fixed ids or parents set
	 * them afterwards.
	 */
	private PrjcontractCostsDetailEntity createEntity(ProjectTargetcostDetailEntity de,Long projectId, String projectName,
			Long costsId) {
		PrjcontractCostsDetailEntity d = new PrjcontractCostsDetailEntity();
		d.setAddState(de.getAddState());
		d.setAmount(de.getAmount());
		d.setTaxAmount(de.getTaxAmount());
		d.setFeeType(de.getFeeType());
		d.setProjectId(projectId);
		d.setProjectName(projectName);
		d.setProjectTargetcostDetailId(de.getId());
		d.setSubjectCode(de.getSubjectCode());
		d.setSubjectId(de.getSubjectId());
		d.setSubjectName(de.getSubjectName());
		d.setSubjectInnerCode(de.getSubjectInnerCode());
		d.setParentInnerCode(de.getParentInnerCode());
		d.setCostsId(costsId);
		d.setRowState("add");
		d.setId(IdWorker.getId());
		return d;
	}

	/**
	 * Links the flat list into a tree in place by matching each item's pid to another item's id.
	 * Items whose pid is null or points outside the list become roots. Roots and children keep
	 * their list order. The returned list holds only the roots.
	 */
	public List<PrjcontractCostsDetailVO> createTreeData1(List<PrjcontractCostsDetailVO> list) {
		List<PrjcontractCostsDetailVO> resp = new ArrayList<>();
		List<String> rootItems = new ArrayList<>();
		Map<String, PrjcontractCostsDetailVO> listMap = new HashMap<>();

		for (PrjcontractCostsDetailVO item : list) {
			listMap.put(item.getId().toString(), item);
		}

		for (int i = 0; i < list.size(); i++) {
			PrjcontractCostsDetailVO item = list.get(i);

			// A null pid maps to an empty key. Since keys come from numeric ids, it matches no
			// item and the row becomes a root.
			String parentId = item.getPid()!=null? item.getPid().toString() : "";
			PrjcontractCostsDetailVO parent = listMap.get(parentId);
			if (parent != null) {
				List<PrjcontractCostsDetailVO> child = parent.getChildren();
				if (child != null) {
					child.add(item);
				} else {
					List<PrjcontractCostsDetailVO> children = new ArrayList<>();
					children.add(item);
					parent.setChildren(children);
				}
			} else {
				rootItems.add(item.getId().toString());
			}
		}

		for (String rootId : rootItems) {
			resp.add(listMap.get(rootId));
		}

		return resp;
	}

	/**
	 * Returns a node's amount. A leaf returns its own amount, or zero if it is null. A node with
	 * children gets the sum of its children's results, and its children get codes pcode.1, pcode.2
	 * and so on. For example, node "2" with children of 10 and 5 becomes 15, with codes "2.1" and
	 * "2.2".
	 */
	private BigDecimal addAllAmount(PrjcontractCostsDetailVO vo, String pcode){
		BigDecimal amount = (vo.getAmount()!=null ? vo.getAmount() : new BigDecimal(0));
		if(vo.getChildren()!=null && vo.getChildren().size()>0) {
			// Summary nodes are detached from any single target detail or project, since their
			// amount now spans all their children.
			vo.setProjectTargetcostDetailId(null);
			vo.setProjectId(null);
			vo.setProjectName(null);

			amount = new BigDecimal(0);
			for(int i=0;i<vo.getChildren().size();i++){
				PrjcontractCostsDetailVO c = vo.getChildren().get(i);
				String code = null;
				if(StringUtils.isNotBlank(pcode)){
					code = pcode+"."+(i+1);
				}else{
					code = String.valueOf(i+1);
				}
				c.setCode(code);
				BigDecimal camount = addAllAmount(c, code);
				amount = amount.add(camount);
			}
			vo.setAmount(amount);
		}
		return amount;
	}

	/**
	 * Mirrors addAllAmount for tax amounts. It is called after it on the same tree, so it assigns
	 * the same codes again and clears the same fields.
	 */
	private BigDecimal addAllTaxAmount(PrjcontractCostsDetailVO vo, String pcode){
		BigDecimal amount = (vo.getTaxAmount()!=null ? vo.getTaxAmount() : new BigDecimal(0));
		if(vo.getChildren()!=null && vo.getChildren().size()>0){
			vo.setProjectTargetcostDetailId(null);
			vo.setProjectId(null);
			vo.setProjectName(null);


			amount = new BigDecimal(0);
			for(int i=0;i<vo.getChildren().size();i++){
				PrjcontractCostsDetailVO c = vo.getChildren().get(i);
				String code = null;
				if(StringUtils.isNotBlank(pcode)){
					code = pcode+"."+(i+1);
				}else{
					code = String.valueOf(i+1);
				}
				c.setCode(code);
				BigDecimal camount = addAllTaxAmount(c, code);
				amount = amount.add(camount);
			}
			vo.setTaxAmount(amount);
		}
		return amount;
	}



}
