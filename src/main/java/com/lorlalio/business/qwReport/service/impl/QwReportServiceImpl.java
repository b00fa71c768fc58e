/*
 * Turns pulled work-report log rows into per-project work-hour records and saves them in one
 * batch. queryQwData reads matching rows of cjc_pull2push_log into JSONObjects. processQwReport
 * groups them by the month in source_detail's date. For each row it parses the report contents,
 * sums the hours of every child under controls titled 报工项目, caps that total at 10 and spreads the
 * capped total back across the children. getEmployeeInfoByName supplies each employee's level,
 * caching results per name in an instance map that keeps them across calls, and a row that throws
 * during parsing is logged and adds no records.
 */
package com.lorlalio.business.qwReport.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.basedata.service.IWorkRecordService;
import com.lorlalio.business.basedata.vo.WorkRecordVO;
import com.lorlalio.business.qwReport.service.IQwReportService;
import com.lorlalio.business.util.PgSqlUtil;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.framework.core.exception.BusinessException;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("qwReportService")
public class QwReportServiceImpl implements IQwReportService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IDefdocApi defdocApi;

	@Autowired
	private IWorkRecordService workRecordService;

	// 日期格式化工具
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * 人员信息缓存
	 */
	private Map<String, JSONObject> employeeInfoCache = new HashMap<>();

	@Override
	public List<JSONObject> queryQwData(String updateTime){
		// Rows must be pushed (push_status 1) and not deleted, and must carry a report_detail and
		// at least one of on_work_time or off_work_time; ->> is PostgreSQL's JSON-field-as-text
		// operator, so a missing key reads as NULL.
		String sql = "SELECT * \n" +
				"FROM cjc_pull2push_log \n" +
				"WHERE job_id = 9999 \n" +
				"  AND push_status = 1 \n" +
				"  AND deleted = 0 \n" +
				"  AND source_detail ->> 'report_detail' IS NOT NULL \n" +
				"  AND (source_detail ->> 'on_work_time' IS NOT NULL \n" +
				"       OR source_detail ->> 'off_work_time' IS NOT NULL)";
		logger.info("执行的sql：{}",sql);
		ResultSet rs;
		// With updateTime, only rows updated strictly after it are returned; the value is bound as
		// a parameter and cast by PostgreSQL, so it must be a string that timestamp accepts.
		if(updateTime != null){
			sql +=" AND update_dt > CAST(? AS timestamp)";
			rs = PgSqlUtil.selectDataWithParams(sql, updateTime);
		} else {
			rs = PgSqlUtil.selectData(sql);
		}
		// 解析查询结果并封装为 List<JSONObject>
		List<JSONObject> dataList = new ArrayList<>();
		try {
			while (rs.next()) {
				JSONObject item = new JSONObject();

				// Each column is probed with getObject first because getInt returns 0 for SQL
				// NULL; null columns are left out of the JSONObject, so callers see a missing key
				// instead of 0.
				Object idObj = rs.getObject("id");
				if (idObj != null) {
					item.put("id", rs.getInt("id"));
				}

				Object namespaceIdObj = rs.getObject("namespace_id");
				if (namespaceIdObj != null) {
					item.put("namespace_id", rs.getString("namespace_id"));
				}

				Object groupNameObj = rs.getObject("group_name");
				if (groupNameObj != null) {
					item.put("group_name", rs.getString("group_name"));
				}

				Object jobIdObj = rs.getObject("job_id");
				if (jobIdObj != null) {
					item.put("job_id", rs.getInt("job_id"));
				}

				// 判断source_id字段是否为NULL
				Object sourceIdObj = rs.getObject("source_id");
				if (sourceIdObj != null) {
					item.put("source_id", rs.getString("source_id"));
				}

				Object sourceNoObj = rs.getObject("source_no");
				if (sourceNoObj != null) {
					item.put("source_no", rs.getString("source_no"));
				}

				// 判断target_id字段是否为NULL
				Object targetIdObj = rs.getObject("target_id");
				if (targetIdObj != null) {
					item.put("target_id", rs.getString("target_id"));
				}

				Object targetNoObj = rs.getObject("target_no");
				if (targetNoObj != null) {
					item.put("target_no", rs.getString("target_no"));
				}

				Object pushStatusObj = rs.getObject("push_status");
				if (pushStatusObj != null) {
					item.put("push_status", rs.getInt("push_status"));
				}

				// 判断source_detail字段是否为NULL，防止解析JSON异常
				Object sourceDetailObj = rs.getObject("source_detail");
				// source_detail and target_detail are stored as raw JSON text; processQwReport
				// parses source_detail itself.
				if (sourceDetailObj != null) {
					item.put("source_detail", rs.getString("source_detail"));
				}

				// 判断target_detail字段是否为NULL，防止解析JSON异常
				Object targetDetailObj = rs.getObject("target_detail");
				if (targetDetailObj != null) {
					item.put("target_detail", rs.getString("target_detail"));
				}

				Object deletedObj = rs.getObject("deleted");
				if (deletedObj != null) {
					item.put("deleted", rs.getInt("deleted"));
				}

				Object createDtObj = rs.getObject("create_dt");
				if (createDtObj != null) {
					item.put("create_dt", rs.getTimestamp("create_dt"));
				}

				Object updateDtObj = rs.getObject("update_dt");
				if (updateDtObj != null) {
					item.put("update_dt", rs.getTimestamp("update_dt"));
				}

				// 将每条数据添加到结果列表中
				dataList.add(item);
			}
		} catch (Exception e) {
			// Any failure while reading rows becomes a BusinessException, so the caller never gets
			// a partial list; the finally block still closes the result set.
			logger.info("查询企微报表解析数据报错：{}",e.getMessage(),e);
			throw new BusinessException("查询企微报表解析数据报错");
		}finally {
			try {
				if (rs != null) rs.close(); // 关闭结果集
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return dataList;
	}


	/**
	 * 根据员工姓名查找员工信息
	 * @param employeeName 员工姓名
	 * @return 人员信息
	 */
	private JSONObject getEmployeeInfoByName(String employeeName) {
		if (employeeName == null || employeeName.isEmpty()) {
			return null;
		}

		// 检查缓存
		if (employeeInfoCache.containsKey(employeeName)) {
			return employeeInfoCache.get(employeeName);
		}

		// 查询人员信息
		String sql = "SELECT source_detail FROM cjc_pull2push_log cppl WHERE job_id = 74 AND source_detail ->> 'name' = ?";
		ResultSet rs = PgSqlUtil.selectDataWithParams(sql, employeeName);

		try {
			// Only the first returned row is used; the query has no ORDER BY, so when one name has
			// several rows the database decides which one wins.
			if (rs.next()) {
				String sourceDetailStr = rs.getString("source_detail");
				if (sourceDetailStr != null && !sourceDetailStr.isEmpty()) {
					JSONObject sourceDetail = JSON.parseObject(sourceDetailStr);
					// Seven fields are copied, but processQwReport reads only level.
					JSONObject employeeInfo = new JSONObject();
					employeeInfo.put("code", sourceDetail.getString("code"));
					employeeInfo.put("name", sourceDetail.getString("name"));
					employeeInfo.put("dept", sourceDetail.getString("dept"));
					employeeInfo.put("post", sourceDetail.getString("post"));
					employeeInfo.put("job", sourceDetail.getString("job"));
					employeeInfo.put("level", sourceDetail.getString("level"));
					employeeInfo.put("group", sourceDetail.getString("group"));

					// 缓存结果
					employeeInfoCache.put(employeeName, employeeInfo);
					return employeeInfo;
				}
			}
		} catch (Exception e) {
			// The error result is not cached, so a later call for the same name queries again.
			logger.error("查询人员信息异常: {}", e.getMessage(), e);
			return null;
		} finally {
			try {
				if (rs != null) rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		// 缓存空值，避免重复查询
		employeeInfoCache.put(employeeName, null);
		return null;
	}
	
	@Override
	public List<WorkRecordVO> processQwReport(String updateTime) {

		List<JSONObject> pullPushLogs = queryQwData(updateTime);
		List<WorkRecordVO> resultData = new ArrayList<>();

		if (pullPushLogs == null || pullPushLogs.isEmpty()) {
			logger.info("没有需要处理的企微报表数据");
			return resultData;
		}

		// 按月份分组
		Map<String, List<JSONObject>> groupedLogs = new HashMap<>();
		// Rows lacking source_detail, or whose date has fewer than seven characters, are dropped
		// here. The first seven characters (2023-06 from 2023-06-15) form the key, and months are
		// later visited in HashMap order, not sorted.
		for (JSONObject item : pullPushLogs) {
			String sourceDetailStr = item.getString("source_detail");
			if (sourceDetailStr == null || sourceDetailStr.isEmpty()) {
				continue;
			}

			JSONObject sourceDetail = JSON.parseObject(sourceDetailStr);
			String date = sourceDetail.getString("date");
			if (date == null || date.length() < 7) continue;

			String dateKey = date.substring(0, 7); // yyyy-MM
			groupedLogs.computeIfAbsent(dateKey, k -> new ArrayList<>()).add(item);
		}

		// 处理每个月的数据
		for (Map.Entry<String, List<JSONObject>> entry : groupedLogs.entrySet()) {
			String date = entry.getKey(); // 例如 2023-06
			List<JSONObject> logs = entry.getValue();

			for (JSONObject item : logs) {
				String sourceDetailStr = item.getString("source_detail");
				if (sourceDetailStr == null || sourceDetailStr.isEmpty()) {
					continue;
				}

				JSONObject sourceDetail = JSON.parseObject(sourceDetailStr);

				// records is local to this row and merged only after the whole row is built, so an
				// exception anywhere, such as a missing field or a key without an underscore part,
				// discards the row's partial records and moves on.
				try {
					JSONObject reportDetail = sourceDetail.getJSONObject("report_detail");
					if (reportDetail != null) {
						String employeeName = sourceDetail.getString("name");

						// 查询人员信息
						JSONObject employeeInfo = getEmployeeInfoByName(employeeName);

						JSONObject reportData = reportDetail.getJSONObject("apply_data");
						// apply_time is read as seconds and multiplied by 1000 for Date's
						// milliseconds.
						long applyTime = reportDetail.getLong("apply_time");

						String attendTime  = sdf.format(new Date(applyTime * 1000));
						JSONArray contents = reportData.getJSONArray("contents");
						double totalHours = 0.0;
						int lastProjectControl = -1;
						// 3. 统计"报工项目"下所有的工时总和（new_number字段）
						for (int i = 0; i < contents.size(); i++) {
							JSONObject control = contents.getJSONObject(i);
							JSONObject title = control.getJSONArray("title").getJSONObject(0);
							if ("报工项目".equals(title.getString("text"))) {
								JSONArray children = control.getJSONObject("value").getJSONArray("children");
								for (int j = 0; j < children.size(); j++) {
									JSONObject child = children.getJSONObject(j);
									JSONArray list = child.getJSONArray("list");
									// lastProjectControl ends as the index of the last 报工项目
									// control that has at least one child; children whose list has
									// fewer than two entries add no hours.
									lastProjectControl = i;
									if (list.size() > 1) {
										JSONObject hourObj = list.getJSONObject(1).getJSONObject("value");
										totalHours += hourObj.getDouble("new_number");
									}
								}
							}
						}
						double maxHours = Math.min(10.0, totalHours);
						// The rate is rounded to two decimals and is 1.0 when the total is 10 or
						// less or zero. Example: 15 hours gives 10/15 = 0.6667, rounded to 0.67.
						double rate = totalHours > 0 ? Math.round((maxHours / totalHours) * 100) / 100.0 : 1.0;
						// remaining tracks how much of the capped total is still unassigned when
						// the final child is reached.
						double remaining = maxHours;
						// 4. 再次遍历，分摊工时
						List<WorkRecordVO> records = new ArrayList<>();
						for (int i = 0; i < contents.size(); i++) {
							JSONObject control = contents.getJSONObject(i);
							JSONObject title = control.getJSONArray("title").getJSONObject(0);
							if ("报工项目".equals(title.getString("text"))) {
								JSONArray children = control.getJSONObject("value").getJSONArray("children");
								for (int j = 0; j < children.size(); j++) {
									JSONObject child = children.getJSONObject(j);
									JSONArray list = child.getJSONArray("list");

									// One record per child, all sharing the apply time and
									// employee name; level stays unset when the name had no match.
									WorkRecordVO vo = new WorkRecordVO();
									vo.setBillDate(new Date(applyTime * 1000)); // 使用报工申请时间
									vo.setEmployeeName(employeeName); // 设置员工姓名

									// 设置人员信息
									if (employeeInfo != null) {
										vo.setLevel(employeeInfo.getString("level")); // 人员级别
									}

									// 设置项目编码和WBS编码（list[0]）
									if (list.size() > 0) {

										JSONObject selector = list.getJSONObject(0);
										JSONObject selectorValue = selector.getJSONObject("value");
										JSONObject selectorData = selectorValue.getJSONObject("selector");
										JSONArray options = selectorData.getJSONArray("options");
										JSONObject firstOption = options.getJSONObject(0);
										String key = firstOption.getString("key");
										// The first option's key is split on underscore into
										// project and WBS code, so P01_W3 gives P01 and W3.
										String[] keyParts = key.split("_");
										vo.setProjectCode(keyParts[0]);
										vo.setWbsCode(keyParts[1]);
									}
									// 分摊工时
									double effectiveHours;
									// The last child of the last 报工项目 control takes whatever is left
									// of maxHours, so rounding never pushes the sum over the cap.
									// Example: children of 6 and 6.5 at rate 0.8 get 4.8, then the
									// remaining 5.2, totalling 10.
									if (i != lastProjectControl || j != children.size() - 1) {
										// 非最后一个，按比例分摊并保留两位小数
										double hourValue = list.size() > 1 ? list.getJSONObject(1).getJSONObject("value").getDouble("new_number") : 0.0;
										// Continuing the 15-hour example with children of 5, 5 and
										// 5: the first two get round(5 × 0.67) = 3.35 each and the
										// last receives the remaining 3.3, so the sum is exactly
										// 10.
										effectiveHours = Math.round((hourValue * rate) * 100) / 100.0;
									} else {
										// 最后一个，直接分配剩余工时（保证总和不超标）
										effectiveHours = remaining;
									}
									vo.setWorkHour(BigDecimal.valueOf(effectiveHours));
									// Rounding after each subtraction keeps remaining at two
									// decimals so floating-point error does not build up: 10 −
									// 3.35 = 6.65, then 6.65 − 3.35 = 3.3.
									remaining = Math.round((remaining - effectiveHours) * 100) / 100.0;
									// 设置工作内容（list[3]）
									if (list.size() > 3) {
										JSONObject workContentObj = list.getJSONObject(3);
										JSONObject workContentValue = workContentObj.getJSONObject("value");
										JSONObject workSelector = workContentValue.getJSONObject("selector");
										JSONArray workOptions = workSelector.getJSONArray("options");
										if (workOptions.size() > 0) {
											JSONObject firstWorkOption = workOptions.getJSONObject(0);
											JSONArray workValue = firstWorkOption.getJSONArray("value");
											String workTask = workValue.getJSONObject(0).getString("text");
											vo.setWorkTask(workTask);
										}
									}
									// sourceId joins the log row id, project code, WBS code and
									// the report's userid with +; when list was empty the codes
									// are null and appear as the text null.
									String sourceId = item.getString("id") + "+" + vo.getProjectCode() + "+" + vo.getWbsCode() + "+" + sourceDetail.getString("userid");
									vo.setSourceId(sourceId);					
									// 添加到批量保存列表
									records.add(vo);
								}
							}
						}
						// 汇总这一组
						if (!records.isEmpty()) {
							resultData.addAll(records);
						}
					}
				} catch (Exception e) {
					logger.error("处理报工数据异常: {}", e.getMessage(), e);
				}
			}
		}
		
		// 在循环结束后批量保存所有数据
		if (!resultData.isEmpty()) {
			logger.info("开始批量保存打卡记录，共 {} 条", resultData.size());

			// 调用批量保存
			workRecordService.saveWorkRecord(resultData);

			logger.info("批量保存完成");
		}

		logger.info("最终结果：");
		for (WorkRecordVO vo : resultData) {
		}

		// The returned list is the same one passed to saveWorkRecord; it is empty when no rows
		// matched or every row failed.
		return resultData;
	}
}
