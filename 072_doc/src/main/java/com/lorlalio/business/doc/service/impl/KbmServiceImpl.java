/*
 * Manages knowledge entries: rows are stored through the MyBatis-Plus base service, each entry is
 * mirrored into an Elasticsearch index, and per-user actions (viewing, browsing or downloading an
 * attachment, collecting) are logged as record rows. Entries whose source type is
 * KbmSourceEnum.企业文件 are indexed as soon as they are saved; other entries are saved as 暂存 and only
 * indexed by push, and back removes them from the index again. Attachment counts and joined file
 * names come from the attachment API through fullFileData. insertOrUpdateEs also calls
 * fullFileData, so each index write re-reads the row and must run after the database save.
 * Searches in queryListEs filter by tenant and by category ids chosen from the query type, then
 * attach category counts built from the returned page.
 */
package com.lorlalio.business.doc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.doc.bean.KbmCategoryEntity;
import com.lorlalio.business.doc.bean.KbmCollectDetailEntity;
import com.lorlalio.business.doc.bean.KbmEntity;
import com.lorlalio.business.doc.bean.KbmRecordEntity;
import com.lorlalio.business.doc.enums.KbmBillStateEnum;
import com.lorlalio.business.doc.enums.KbmRecordTypeEnum;
import com.lorlalio.business.doc.enums.KbmSourceEnum;
import com.lorlalio.business.doc.mapper.KbmMapper;
import com.lorlalio.business.doc.service.IKbmCategoryService;
import com.lorlalio.business.doc.service.IKbmCollectDetailService;
import com.lorlalio.business.doc.service.IKbmRecordService;
import com.lorlalio.business.doc.service.IKbmService;
import com.lorlalio.business.doc.vo.KbmBatchVO;
import com.lorlalio.business.doc.vo.KbmEsVO;
import com.lorlalio.business.doc.vo.KbmVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.delete.DeleteRequest;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.search.SearchRequest;
import org.elasticsearch.action.search.SearchResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.common.text.Text;
import org.elasticsearch.common.unit.TimeValue;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.builder.SearchSourceBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightBuilder;
import org.elasticsearch.search.fetch.subphase.highlight.HighlightField;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean named kbmService; database access goes through BaseServiceImpl and index access
 * through the client field.
 */
@Service("kbmService")
public class KbmServiceImpl extends BaseServiceImpl<KbmMapper, KbmEntity> implements IKbmService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Index name shared by indexing, deletion and search, so all three read and write the same
	 * documents.
	 */
	private static final String INDEX_NAME = "ejc_kbm_es";

	/**
	 * Search timeout in seconds, applied in queryListEs.
	 */
	private static final Integer QUERY_TIMEOUT = 60;

	@Autowired
	private IKbmRecordService kbmRecordService;

	@Autowired
	private IKbmCollectDetailService kbmCollectDetailService;

	@Autowired
	private IKbmCategoryService kbmCategoryService;

	@Autowired
	private IAttachmentApi attachmentApi;

	@Autowired
	private IUserApi userApi;

	@Autowired
	private KbmMapper kbmMapper;

	/**
	 * Not required, so the field stays null when no client bean exists; every index method
	 * dereferences it and needs one configured.
	 */
	@Autowired(required = false)
	private RestHighLevelClient client;

	/**
	 * 保存、更新
	 * @param kbmVO
	 * @return
	 */
	@Override
	public KbmVO saveOrUpdate(KbmVO kbmVO) {
		// Creator fields are set to the current user on every call, updates included.
		kbmVO.setCreateUserId(InvocationInfoProxy.getUserid());
		kbmVO.setCreateUserName(getUserNameById(String.valueOf(InvocationInfoProxy.getUserid())));
		// Category code and name are copied onto the entry so the index can store them without a
		// lookup; the category must exist, since its fields are read directly.
		if (kbmVO.getCategoryId() != null) {
			KbmCategoryEntity categoryEntity = kbmCategoryService.getById(kbmVO.getCategoryId());
			kbmVO.setCategoryInnerCode(categoryEntity.getInnerCode());
			kbmVO.setCategoryName(categoryEntity.getCategoryName());
		}

		KbmEntity entity;
		KbmVO newVO;
		if (KbmSourceEnum.企业文件.getCode().equals(kbmVO.getSourceType())) {
			entity = BeanMapper.map(kbmVO, KbmEntity.class);
			// The first save assigns the id that insertOrUpdateEs needs to reload the row and its
			// attachments.
			super.saveOrUpdate(entity, false);
			newVO = insertOrUpdateEs(entity.getId());
			// The published state is set after indexing and persisted by the final save below; the
			// index document does not carry billState, so the order does not affect it.
			entity.setBillState(KbmBillStateEnum.已发布.getCode());
			newVO.setBillState(KbmBillStateEnum.已发布.getCode());

		} else {
			// Entries from other sources stay 暂存 and are not indexed until push.
			kbmVO.setBillState(KbmBillStateEnum.暂存.getCode());
			entity = BeanMapper.map(kbmVO, KbmEntity.class);
			super.saveOrUpdate(entity, false);
			newVO = fullFileData(entity.getId());
		}
		// fullFileData only overwrites the mapped fileNum when attachments exist, so this is null
		// only if nothing was stored and none were found; null becomes zero.
		entity.setFileNum(newVO.getFileNum() == null ? BigDecimal.ZERO : newVO.getFileNum());
		entity.setScanNum(entity.getScanNum() == null ? BigDecimal.ZERO : entity.getScanNum());
		// The second save persists fileNum, scanNum and, for 企业文件 entries, the published state.
		super.saveOrUpdate(entity, false);

		return newVO;
	}

	/**
	 * 删除
	 * @param idList
	 */
	@Override
	public void delete(List<Long> idList) {
		// An empty or null list is rejected before anything is removed.
		if (CollectionUtils.isEmpty(idList)) {
			throw new BusinessException("所选Id为空");
		}
		// Rows go first, then index documents, then action records; deleteEs throws on its first
		// index failure, so the record removal below does not run in that case.
		super.removeByIds(idList, false);
		deleteEs(idList);

		LambdaQueryWrapper<KbmRecordEntity> wrapper = new LambdaQueryWrapper<>();
		wrapper.in(KbmRecordEntity::getKbmId, idList);
		kbmRecordService.remove(wrapper, false);
	}

	@Override
	public KbmVO push(Long id) {
		// State is persisted before insertOrUpdateEs, which re-reads the row from the database.
		KbmEntity kbmEntity = selectById(id);
		kbmEntity.setBillState(KbmBillStateEnum.已发布.getCode());
		super.saveOrUpdate(kbmEntity, false);
		return insertOrUpdateEs(id);
	}

	@Override
	public KbmVO back(Long id) {
		// Reverts to 暂存, refreshes fileNum from the attachment count, and removes the entry from
		// the index so it no longer shows in searches.
		KbmEntity kbmEntity = selectById(id);
		KbmVO newVO = fullFileData(id);
		kbmEntity.setBillState(KbmBillStateEnum.暂存.getCode());
		kbmEntity.setFileNum(newVO.getFileNum());
		super.saveOrUpdate(kbmEntity, false);
		List<Long> pkList = new ArrayList<>();
		pkList.add(id);
		deleteEs(pkList);
		return newVO;
	}

	@Override
	public KbmVO scanDetailCenter(Long id, Integer fromList) {
		KbmEntity kbmEntity = selectById(id);
		if (kbmEntity == null) {
			throw new BusinessException("单据已不存在！");
		}
		// Both a successful response and a true result are needed; anything else is treated as no
		// access.
		CommonResponse<Boolean> response = kbmCategoryService.kbmAccess(InvocationInfoProxy.getUserid(), kbmEntity.getCategoryId());
		if (!(response.isSuccess() && response.getData())) {
			throw new BusinessException("无该单据访问权限！");
		}
		// Only fromList equal to 1 counts as a view: scanNum grows and a 查看文件 record is written.
		// Any other value, null included, just returns the detail.
		if (null != fromList && 1 == fromList) {
			addScanNum(kbmEntity);
			KbmRecordEntity kbmRecordEntity = new KbmRecordEntity();
			kbmRecordEntity.setKbmId(id);
			kbmRecordEntity.setCreateUserId(InvocationInfoProxy.getUserid());
			kbmRecordEntity.setCreateUserName(getUserNameById(String.valueOf(InvocationInfoProxy.getUserid())));
			kbmRecordEntity.setType(KbmRecordTypeEnum.查看文件.getCode());
			kbmRecordService.save(kbmRecordEntity);
		}
		// addScanNum changes this same object, so the returned VO already shows the new scanNum.
		return fullCollectState(BeanMapper.map(kbmEntity, KbmVO.class));
	}

	/**
	 * 填充收藏状态
	 * @param kbmVO
	 * @return
	 */
	private KbmVO fullCollectState(KbmVO kbmVO) {
		// collectState is 1 when the current user has any collect row for this entry, otherwise 0.
		LambdaQueryWrapper<KbmCollectDetailEntity> queryWrapper = new LambdaQueryWrapper<>();
		queryWrapper.eq(KbmCollectDetailEntity::getKbmId, kbmVO.getId());
		queryWrapper.eq(KbmCollectDetailEntity::getCreateUserId, InvocationInfoProxy.getUserid());
		List<KbmCollectDetailEntity> collectDetailEntities = kbmCollectDetailService.list(queryWrapper);
		kbmVO.setCollectState(CollectionUtils.isEmpty(collectDetailEntities) ? 0 : 1);
		return kbmVO;
	}

	@Override
	public void scanFile(Long kbmId, String fileId) {
		// fileId must be numeric, or Long.valueOf throws NumberFormatException.
		Long fileIdLong = Long.valueOf(fileId);
		CommonResponse<AttachmentVO> response = attachmentApi.queryAttachmentDetail(fileIdLong);
		// A record is written only when the attachment lookup succeeds with data; otherwise the
		// call does nothing.
		if (response.isSuccess() && response.getData() != null) {
			AttachmentVO attachmentVO = response.getData();
			KbmRecordEntity kbmRecordEntity = new KbmRecordEntity();
			kbmRecordEntity.setKbmId(kbmId);
			kbmRecordEntity.setFileId(fileIdLong);
			kbmRecordEntity.setFileName(attachmentVO.getFileName());
			kbmRecordEntity.setCreateUserId(InvocationInfoProxy.getUserid());
			kbmRecordEntity.setCreateUserName(getUserNameById(String.valueOf(InvocationInfoProxy.getUserid())));
			kbmRecordEntity.setType(KbmRecordTypeEnum.浏览附件.getCode());
			kbmRecordService.save(kbmRecordEntity);
		}
	}

	/**
	 * 附件批量下载
	 * @param batchVO
	 */
	@Override
	public void batchDownloadFile(KbmBatchVO batchVO) {
		if (null == batchVO.getMainId()) {
			throw new BusinessException("知识主键不能为空");
		}
		if (CollectionUtils.isEmpty(batchVO.getIdList())) {
			throw new BusinessException("所选附件不能为空");
		}
		// Each file is logged as a separate download record through downloadFile.
		for (Long fileId : batchVO.getIdList()) {
			this.downloadFile(batchVO.getMainId(), String.valueOf(fileId));
		}
	}

	@Override
	public void downloadFile(Long kbmId, String fileId) {
		// Same flow as scanFile, but the record type is 下载.
		Long fileIdLong = Long.valueOf(fileId);
		CommonResponse<AttachmentVO> response = attachmentApi.queryAttachmentDetail(fileIdLong);
		if (response.isSuccess() && response.getData() != null) {
			AttachmentVO attachmentVO = response.getData();
			KbmRecordEntity kbmRecordEntity = new KbmRecordEntity();
			kbmRecordEntity.setKbmId(kbmId);
			kbmRecordEntity.setFileId(fileIdLong);
			kbmRecordEntity.setFileName(attachmentVO.getFileName());
			kbmRecordEntity.setCreateUserId(InvocationInfoProxy.getUserid());
			kbmRecordEntity.setCreateUserName(getUserNameById(String.valueOf(InvocationInfoProxy.getUserid())));
			kbmRecordEntity.setType(KbmRecordTypeEnum.下载.getCode());
			kbmRecordService.save(kbmRecordEntity);
		}
	}

	@Override
	public KbmVO uploadFile(Long kbmId) {
		if (null == kbmId) {
			throw new BusinessException("知识主键不能为空");
		}
		KbmEntity kbmEntity = selectById(kbmId);
		KbmVO newVO;
		// After attachments change, 企业文件 entries are reindexed (which also recounts files); other
		// entries are only recounted.
		if (KbmSourceEnum.企业文件.getCode().equals(kbmEntity.getSourceType())) {
			newVO = insertOrUpdateEs(kbmEntity.getId());
		} else {
			newVO = fullFileData(kbmEntity.getId());
		}

		// fileNum comes from fullFileData, which keeps the stored value when the attachment list
		// is empty.
		kbmEntity.setFileNum(newVO.getFileNum());
		super.saveOrUpdate(kbmEntity, false);
		return BeanMapper.map(kbmEntity, KbmVO.class);
	}

	@Override
	public KbmVO deleteFile(Long kbmId) {
		if (null == kbmId) {
			throw new BusinessException("知识主键不能为空");
		}
		KbmEntity kbmEntity = selectById(kbmId);
		KbmVO newVO;
		// Same recount-and-reindex flow as uploadFile.
		if (KbmSourceEnum.企业文件.getCode().equals(kbmEntity.getSourceType())) {
			newVO = insertOrUpdateEs(kbmEntity.getId());
		} else {
			newVO = fullFileData(kbmEntity.getId());
		}

		kbmEntity.setFileNum(newVO.getFileNum());
		super.saveOrUpdate(kbmEntity, false);
		return BeanMapper.map(kbmEntity, KbmVO.class);
	}

	/**
	 * 收藏文件处理
	 * @param kbmId
	 * @param isAdd
	 */
	@Override
	public void updateColletNum(Long kbmId, boolean isAdd) {
		KbmEntity kbmEntity = selectById(kbmId);
		BigDecimal collectNum = kbmEntity.getCollectNum();
		// Adding logs a 收藏 record and increments the count, starting from 1 when unset; for
		// example 4 becomes 5. Removing only subtracts one, without writing a record.
		if (isAdd) {
			KbmRecordEntity kbmRecordEntity = new KbmRecordEntity();
			kbmRecordEntity.setKbmId(kbmId);
			kbmRecordEntity.setCreateUserId(InvocationInfoProxy.getUserid());
			kbmRecordEntity.setCreateUserName(getUserNameById(String.valueOf(InvocationInfoProxy.getUserid())));
			kbmRecordEntity.setType(KbmRecordTypeEnum.收藏.getCode());
			kbmRecordService.save(kbmRecordEntity);
			kbmEntity.setCollectNum(null != collectNum ? collectNum.add(BigDecimal.ONE) : BigDecimal.ONE);
		} else {
			kbmEntity.setCollectNum(collectNum.subtract(BigDecimal.ONE));
		}
		super.saveOrUpdate(kbmEntity);
		// Reindexing puts the new collectNum into the index document.
		insertOrUpdateEs(kbmEntity.getId());
	}

	@Override
	public KbmEsVO queryListEs(Map<String, String> params) {
		KbmEsVO kbmEsVO = new KbmEsVO();
		IPage<KbmVO> page = new Page();
		List<KbmVO> resultList = new ArrayList<>();
		// pageSize and pageIndex must be present and numeric, or Integer.valueOf throws
		// NumberFormatException.
		Integer pageSize = Integer.valueOf(params.get("pageSize"));
		Integer pageNumber = Integer.valueOf(params.get("pageIndex"));
		SearchRequest searchRequest = new SearchRequest(new String[]{INDEX_NAME});
		SearchSourceBuilder sourceBuilder = new SearchSourceBuilder();
		BoolQueryBuilder boolQuery = QueryBuilders.boolQuery();
		// Every search is limited to the current tenant.
		boolQuery.must(QueryBuilders.termsQuery("tenantId", InvocationInfoProxy.getTenantid().toString()));
		// Missing queryType or filterType becomes -1, which matches none of the specific branches
		// below.
		Integer queryType = params.get("queryType") != null ? Integer.valueOf(params.get("queryType")) : -1;
		Integer filterType = params.get("filterType") != null ? Integer.valueOf(params.get("filterType")) : -1;
		String searchText = params.get("searchText");
		//是否前端全局分类树
		boolean isFullCategoryTree = queryType == 1 && filterType==0 && StringUtils.isBlank(searchText);

		/**
		 * 分类查询处理
		 */
		List<Long> longList = new ArrayList<>();
		if (2 == queryType) {
			// With queryType 2 and no categoryId, no category filter is added at all.
			if (params.get("categoryId") != null) {
				String categoryIdStr = params.get("categoryId");
				// A comma list is parsed and intersected with the user's accessible categories;
				// for example "3,5,9" against access [5,9,12] leaves [5,9]. A failed or empty
				// access lookup clears the list, so the terms filter matches nothing.
				if (categoryIdStr.contains(",")) {
					String[] arr = categoryIdStr.split(",");
					for (String idStr : arr) {
						longList.add(Long.valueOf(idStr));
					}
					CommonResponse<List<Long>> accessResponse = kbmCategoryService.userAccessQueryList(InvocationInfoProxy.getUserid());
					if (accessResponse.isSuccess() && CollectionUtils.isNotEmpty(accessResponse.getData())) {
						longList.retainAll(accessResponse.getData());
					} else {
						longList.clear();
					}
				} else {
					// A single id is replaced by the children ids from userFindChildrenId; if that
					// lookup fails or is empty, the list stays empty.
					CommonResponse<List<Long>> response = kbmCategoryService.userFindChildrenId(Long.valueOf(categoryIdStr));
					if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
						longList = response.getData();
					}
				}
				/**
				 * TODO 查询分类下 无权限的是否需要展示
				 */
				boolQuery.must(QueryBuilders.termsQuery("categoryId", longList));
			}

		} else {
			// Every other query type is limited to all categories the user can access, or to an
			// empty list when that lookup fails.
			CommonResponse<List<Long>> response = kbmCategoryService.userAccessQueryList(InvocationInfoProxy.getUserid());
			if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
				longList = response.getData();
			}
			boolQuery.must(QueryBuilders.termsQuery("categoryId", longList));
		}

		/**
		 * 条件搜索处理，除目录数据外
		 */
		if (StringUtils.isNotBlank(searchText)) {
			// filterType 0 requires a match in at least one of four fields; 1, 2 and 3 search
			// title, creator name and file name; any other value adds no text condition.
			if (0 == filterType) {

				QueryBuilder qb1 = QueryBuilders.matchQuery("title",searchText);
				QueryBuilder qb2 = QueryBuilders.matchQuery("fileName", searchText);
				QueryBuilder qb3 = QueryBuilders.matchQuery("createUserName", searchText);
				QueryBuilder qb4 = QueryBuilders.matchQuery("kbmDescribe", searchText);
				boolQuery.must(QueryBuilders.boolQuery().should(qb1).should(qb2) .should(qb3).should(qb4));

			} else if (1 == filterType) {
				boolQuery.must((QueryBuilders.matchQuery("title", searchText)));
			} else if (2 == filterType) {
				boolQuery.must(QueryBuilders.matchQuery("createUserName", searchText));
			} else if (3 == filterType) {
				boolQuery.must(QueryBuilders.matchQuery("fileName", searchText));
			}

		}


		// 构建高亮查询
		HighlightBuilder highlightBuilder = new HighlightBuilder();
		// title属性高亮
		highlightBuilder.field("title");
		highlightBuilder.field("fileName");
		highlightBuilder.field("createUserName");
		highlightBuilder.field("kbmDescribe");
		// Only fields the query actually matched are highlighted; the tags wrap each hit, and
		// kbmEsPage writes these fragments back into the VO fields.
		highlightBuilder.requireFieldMatch(true);
		highlightBuilder.preTags("<span style='color:red'>");
		highlightBuilder.postTags("</span>");
		// 设置高亮
		sourceBuilder.highlighter(highlightBuilder);

		// Offset from a 1-based page: pageIndex 3 with pageSize 10 gives from 20; pageIndex 0 or
		// below gives 0.
		sourceBuilder.from(pageNumber <= 0 ? 0 : (pageNumber - 1) * pageSize);
		sourceBuilder.size(pageSize);
		sourceBuilder.query(boolQuery);
		// The sort field comes straight from the request; order "asc" sorts ascending, and any
		// other value, null included, sorts descending.
		sourceBuilder.sort(params.get("sort"), "asc".equals(params.get("order")) ? SortOrder.ASC : SortOrder.DESC);
		// Makes the total hit count exact, so page totals are not capped.
		sourceBuilder.trackTotalHits(true);
		sourceBuilder.timeout(new TimeValue(QUERY_TIMEOUT, TimeUnit.SECONDS));

		searchRequest.source(sourceBuilder);

		// One retry on IOException; a second failure is logged and turned into a
		// BusinessException.
		try {
			page = kbmEsPage(searchRequest);
		} catch (IOException e) {
			try {
				//重新刷新一次查询
				page = kbmEsPage(searchRequest);
			} catch (IOException e1) {
				logger.error(e1.getMessage());
				throw new BusinessException("根据 parammap 条件，查询全部记录索引失败，MSG：" + e1.getMessage());
			}
		}

		// current is set to the requested pageIndex as given, without clamping.
		page.setCurrent(pageNumber);
		kbmEsVO.setPage(page);
		fullCategoryData(kbmEsVO, longList, queryType, isFullCategoryTree);

		return kbmEsVO;
	}

	/**
	 * 知识批量移动
	 * @param batchVO
	 */
	@Override
	public void batchMoveKbm(KbmBatchVO batchVO) {
		if (null == batchVO.getMainId()) {
			throw new BusinessException("所选分类不能为空");
		}
		if (CollectionUtils.isEmpty(batchVO.getIdList())) {
			throw new BusinessException("所选知识不能为空");
		}
		// The target category is read once; each entry is then saved and reindexed individually.
		KbmCategoryEntity categoryEntity = kbmCategoryService.getById(batchVO.getMainId());
		for (Long kbmId : batchVO.getIdList()) {
			KbmEntity kbmEntity = selectById(kbmId);
			/**
			 * 变更分类
			 */
			kbmEntity.setCategoryId(batchVO.getMainId());
			// Category code and name are copied again so the index document reflects the new
			// category.
			kbmEntity.setCategoryInnerCode(categoryEntity.getInnerCode());
			kbmEntity.setCategoryName(categoryEntity.getCategoryName());
			super.saveOrUpdate(kbmEntity, false);
			insertOrUpdateEs(kbmEntity.getId());
		}
	}

	@Override
	public List<KbmEntity> queryNotEmbeddingList() {
		List<KbmEntity> kbmList = kbmMapper.queryNotEmbeddingList();
		return kbmList;
	}

	/**
	 * 处理目录数量结构
	 * @param kbmEsVO
	 * @param longList
	 * @param queryType 1 条件查询 2 分类查询
	 */
	private void fullCategoryData(KbmEsVO kbmEsVO, List<Long> longList, Integer queryType, boolean isFullCategoryTree) {
		IPage<KbmVO> page = kbmEsVO.getPage();
		List<KbmVO> kbmVOList = page.getRecords();
		//条件查询使用
		if (1 == queryType) {
			// For queryType 1, the categories come from the hits on this page instead of the list
			// passed in.
			longList = kbmVOList.stream().map(KbmVO::getCategoryId).collect(Collectors.toList());
		}
		// Each category starts at 0, and duplicates collapse; the next loop counts only hits on
		// the current page. For example, list [5,9] with hits in 5, 5 and 12 gives {5:2, 9:0}, and
		// 12 is ignored.
		Map<Long, Integer> map = new HashMap<>();
		for (Long pk : longList) {
			if (!map.containsKey(pk)) {
				map.put(pk, 0);
			}
		}
		for (KbmVO kbmVO : kbmVOList) {
			if (map.containsKey(kbmVO.getCategoryId())) {
				map.put(kbmVO.getCategoryId(), map.get(kbmVO.getCategoryId()) + 1);
			}
		}
		CommonResponse<JSONObject> response = null;
		// The full tree is requested only for queryType 1, filterType 0 and a blank search text,
		// as computed in queryListEs.
		if(isFullCategoryTree){
			response = kbmCategoryService.allAccessToTreeList(map);
		}else{
			response = kbmCategoryService.accessToTreeList(map);
		}
		// On failure categoryData stays unset.
		if (response.isSuccess()) {
			kbmEsVO.setCategoryData(response.getData());
		}
	}

	private IPage<KbmVO> kbmEsPage(SearchRequest searchRequest) throws IOException {
		IPage<KbmVO> page = new Page();
		List<KbmVO> list = new ArrayList<>();
		SearchResponse response = client.search(searchRequest, RequestOptions.DEFAULT);
		SearchHits hits = response.getHits();

		for (SearchHit hit : hits) {
			// 获取高亮字段
			Map<String, HighlightField> highlightFieldMap = hit.getHighlightFields();
			// 获取源数据
			String sourceAsString = hit.getSourceAsString();
			// The index source has no id field, so the id is taken from the hit id.
			KbmVO kbmVO = JSON.parseObject(sourceAsString, KbmVO.class);
			kbmVO.setId(Long.valueOf(hit.getId()));

			if (highlightFieldMap != null) {
				for (String key : highlightFieldMap.keySet()) {
					HighlightField highlightField = highlightFieldMap.get(key);
					// A null highlight entry writes an empty string; otherwise the fragments are
					// joined with no separator.
					String newTitle = "";
					if (highlightFieldMap.get(key) != null) {
						// 获取到高亮字段
						Text[] fragments = highlightField.fragments();
						// 拼接片段
						for (Text text : fragments) {
							newTitle = newTitle + text;
						}
					}
					try {
						// 更换结果中的高亮字段
						PropertyDescriptor pd = new PropertyDescriptor(key, kbmVO.getClass());
						Method setMethod = pd.getWriteMethod();
						setMethod.invoke(kbmVO, newTitle);
					} catch (Exception e) {
						logger.error(e.getMessage());
					}
				}
			}
			list.add(kbmVO);
		}
		page.setRecords(list);
		//查询的命中记录数
		page.setTotal(hits.getTotalHits().value);
		return page;
	}

	private void addScanNum(KbmEntity kbmEntity) {
		BigDecimal scanNum = kbmEntity.getScanNum();
		// An unset count starts at 1; the row is saved and reindexed so the index shows the new
		// count.
		kbmEntity.setScanNum(null != scanNum ? scanNum.add(BigDecimal.ONE) : BigDecimal.ONE);
		super.saveOrUpdate(kbmEntity, false);
		insertOrUpdateEs(kbmEntity.getId());
	}

	private String getUserNameById(String userId) {
		String[] arr = new String[]{userId};
		// Uses the first user returned, or null when the lookup fails or finds nobody.
		CommonResponse<List<UserVO>> response = userApi.queryListByIds(arr);
		if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
			return response.getData().get(0).getUserName();
		}
		return null;
	}

	/**
	 * 填充文件信息数据
	 * @param id
	 * @return
	 */
	private KbmVO fullFileData(Long id) {
		KbmEntity kbmEntity = selectById(id);
		KbmVO kbmVO = BeanMapper.map(kbmEntity, KbmVO.class);
		// Loads all attachments whose source id is this entry's id.
		CommonResponse<List<AttachmentVO>> response = attachmentApi.queryListBySourceId(id, null, null, null);
		if (response.isSuccess() && CollectionUtils.isNotEmpty(response.getData())) {
			List<AttachmentVO> attachmentVOList = response.getData();
			List<String> nameList = attachmentVOList.stream().map(AttachmentVO::getFileName).collect(Collectors.toList());
			kbmVO.setFileNum(new BigDecimal(attachmentVOList.size()));
			kbmVO.setFileName(StringUtils.join(nameList, "@"));
		}
		return kbmVO;
	}

	@Override
	public KbmVO insertOrUpdateEs(Long id) {
		KbmVO kbmVO = fullFileData(id);
		BulkRequest bulkRequest = new BulkRequest();
		Map<String, Object> dataMap = new HashMap();
		dataMap.put("tenantId", kbmVO.getTenantId());
		// categoryId is stored as a string, matching the string values sent in terms filters.
		dataMap.put("categoryId", kbmVO.getCategoryId().toString());
		dataMap.put("categoryInnerCode", kbmVO.getCategoryInnerCode());
		dataMap.put("title", kbmVO.getTitle());
		dataMap.put("sourceType", kbmVO.getSourceType());
		dataMap.put("createUserName", kbmVO.getCreateUserName());
		dataMap.put("categoryName", kbmVO.getCategoryName());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// createTime must be set, since the formatter reads it directly.
		dataMap.put("createTime", format.format(kbmVO.getCreateTime()));
		dataMap.put("kbmDescribe", kbmVO.getKbmDescribe());
		dataMap.put("fileName", kbmVO.getFileName());
		dataMap.put("scanNum",kbmVO.getScanNum() == null ? BigDecimal.ZERO : kbmVO.getScanNum());
		dataMap.put("collectNum", kbmVO.getCollectNum() == null ? BigDecimal.ZERO : kbmVO.getCollectNum());
		dataMap.put("fileNum", kbmVO.getFileNum() == null ? BigDecimal.ZERO : kbmVO.getFileNum());
		IndexRequest indexRequest = new IndexRequest(INDEX_NAME);
		// The document id is the entry id, so reindexing replaces the same document.
		indexRequest.id(String.valueOf(kbmVO.getId()));
		indexRequest.source(dataMap, XContentType.JSON);
		bulkRequest.add(indexRequest);
		// IO failures are only logged and the VO is still returned, so callers are not told when
		// the index write fails.
		try {
			client.bulk(bulkRequest, RequestOptions.DEFAULT);
		} catch (IOException e) {
			logger.error(e.getMessage());
		}
		return kbmVO;
	}

	private void deleteEs(List<Long> idList) {
		// One request is reused with its id reset for each entry, and each delete is sent
		// separately; the first IOException stops the remaining ids.
		DeleteRequest deleteRequest = new DeleteRequest(INDEX_NAME);
		for (Long id : idList) {
			deleteRequest.id(String.valueOf(id));
			try {
				client.delete(deleteRequest, RequestOptions.DEFAULT);
			} catch (IOException e) {
				logger.error(e.getMessage());
				throw new BusinessException("删除索引失败，MSG：" + e.getMessage());
			}
		}
	}



}
