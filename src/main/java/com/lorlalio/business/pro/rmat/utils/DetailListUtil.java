/*
 * Loads main-table entities together with their child-table lists. selectById fetches one row for
 * the current tenant and passes it to setDetailList. getListCallMap builds one query task per
 * entity and per field marked with SubEntity, keyed by entity id and field name. getListSubMap
 * runs those tasks on a thread pool and groups the results the same way. setDetailList then writes
 * each non-empty list into its field through the field's setter.
 */
package com.lorlalio.business.pro.rmat.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 功能说明: 带子表表体信息服务
 */
public class DetailListUtil<T> {

	
	/**
	 * Matches on both the current tenant id and the given id. A found row is wrapped in a
	 * one-element list so setDetailList can fill it, and element 0 is taken back. Returns null
	 * when no row matches.
	 */
	public static <T> T selectById(Long id,IBaseService service) {
		QueryWrapper<T> ew = new QueryWrapper<>();
        ew.eq("tenant_id", InvocationInfoProxy.getTenantid());
        ew.eq("id",id);
        T entity = (T)service.getOne(ew);
        if (entity != null) {
        	entity = setDetailList(new ArrayList<>(Arrays.asList(entity))).get(0);
        }
        
        return entity;
	}
	
	public static <T> T selectById(Long id,Class<?> serviceClass) {
		// The class must carry a Spring Service annotation whose value names the bean; without
		// that annotation getAnnotation returns null.
		String serviceName = serviceClass.getAnnotation(Service.class).value();
		BaseServiceImpl service = ContextUtil.getBean(serviceName, BaseServiceImpl.class);
		QueryWrapper<T> ew = new QueryWrapper<>();
        ew.eq("tenant_id", InvocationInfoProxy.getTenantid());
        ew.eq("id",id);
        T entity = (T)service.getOne(ew);
        if (entity != null) {
        	entity = setDetailList(new ArrayList<>(Arrays.asList(entity))).get(0);
        }
        
        return entity;
	}
	
	/**
	 * A null or empty list is returned unchanged. Child data for the whole list is loaded in one
	 * step first, and only then are the fields set entity by entity.
	 */
	public static <T> List<T> setDetailList(List<T> list) {
		if (list != null && list.size()>0) {
			Map<Long,Map<String,List<BaseEntity>>> listSubMap = getListSubMap(list);
			
			for (T entity : list) {
				Class<?> mainClass = entity.getClass();
				Field[] fields = mainClass.getDeclaredFields();
				// getDeclaredFields covers only fields declared on the entity's own class, not
				// fields inherited from a superclass.
				for (Field field : fields) {
				if (field.isAnnotationPresent(SubEntity.class)) {
					SubEntity subEntity = field.getAnnotation(SubEntity.class);
					String serviceName = subEntity.serviceName();
					String fieldName = field .getName();
					if (StringUtils.isBlank(serviceName)) {
							throw new BusinessException("子表字段【" + fieldName + "】注解SubEntity未设置子表实现类服务名！");
						}
					 BaseServiceImpl subService= ContextUtil.getBean(serviceName, BaseServiceImpl.class);
					 if (subService == null) {
							throw new BusinessException("字段【" + fieldName + "】子表没有实现类！");
						}
					 try {
						// getId must be public, because getMethod finds only public methods, and
						// it must return a Long, or the cast fails.
						Method m = mainClass.getMethod("getId", null);
						Long id = (Long) m.invoke(entity, null);
						Map<String,List<BaseEntity>> subMap = new HashMap<String, List<BaseEntity>>();
				        if (listSubMap.containsKey(id)){
				        	subMap = listSubMap.get(id);
				        }
				        List<BaseEntity> subList = new ArrayList<BaseEntity>();
				        if (subMap.containsKey(fieldName)){
				        	subList = subMap.get(fieldName);
				        }
				        // An empty or missing child list skips the setter, so the field keeps
				        // whatever value it already had.
				        if (!ListUtil.isEmpty(subList)) {
				        	Class[] cArg = new Class[1];  
				        	cArg[0] = field.getType(); 
				        	// The setter name comes from upper-casing the first letter, so field
				        	// "items" maps to "setItems" with the field's own type as parameter;
				        	// getDeclaredMethod only finds it if it is declared on the entity
				        	// class itself.
				        	Method setSubList = mainClass.getDeclaredMethod("set"+fieldName.substring(0,1).toUpperCase()+fieldName.substring(1), cArg);
				        	setSubList.invoke(entity,subList);
				        }
					    } catch (NoSuchMethodException e) {
						throw new BusinessException("字段【" + fieldName + "】未定义set方法！");
					    } catch (IllegalAccessException e) {
						throw new BusinessException("字段【" + fieldName + "】set方法需要是public属性！");
					    } catch (InvocationTargetException e) {
						throw new BusinessException("字段【" + fieldName + "】set方法执行出错！");
					    }
					}
				}
			}
		}
		return list;
	}
	
	// 并行查询每个主表记录的各子表数据，按主表id和字段名归组
	private static <T> Map<Long,Map<String,List<BaseEntity>>> getListSubMap(List<T> list) {
		// Keys are main-record ids; each inner map goes from field name to the task that loads
		// that field's rows.
		Map<Long,Map<String,ListCallable>> listCallMap = new HashMap<Long,Map<String,ListCallable>>();
		int size = getListCallMap(list,listCallMap);
		ExecutorService threadPool = null;
		if (size > 0) {
			// One thread per counted task; for example, 3 entities with 2 annotated fields each
			// give 6 threads. With zero tasks no pool is created, and the loop below has nothing
			// to submit.
			threadPool = Executors.newFixedThreadPool(size);
		}
		
		Map<Long,Map<String,Future>> listFutMap = new HashMap<Long,Map<String,Future>>();
		for(Long id : listCallMap.keySet()) {
			Map<String,ListCallable> callableMap = listCallMap.get(id);
			Map<String,Future> futureMap = new HashMap<String,Future>();
			if (listFutMap.containsKey(id)) {
				futureMap = listFutMap.get(id);
			}
			for(String fieldName : callableMap.keySet()) {
				Callable<List<BaseEntity>> callable = callableMap.get(fieldName);
				Future<List<BaseEntity>> future = threadPool.submit(callable);
				futureMap.put(fieldName, future);
			}
			listFutMap.put(id, futureMap);
		}
		
		Map<Long,Map<String,List<BaseEntity>>> listSubMap = new HashMap<Long,Map<String,List<BaseEntity>>>();
		try {
			for(Long id : listFutMap.keySet()) {
				Map<String,Future> futureMap = listFutMap.get(id);
				
				Map<String,List<BaseEntity>> subMap = new HashMap<String,List<BaseEntity>>();
				if (listSubMap.containsKey(id)) {
					subMap = listSubMap.get(id);
				}
				for(String fieldName : futureMap.keySet()) {
					Future<List<BaseEntity>> future = futureMap.get(fieldName);
					// Futures are awaited one after another, each for up to 30 seconds, so the
					// total wait can exceed 30 seconds. A timeout or a failed query is rethrown
					// below as a BusinessException that keeps only the message.
					List<BaseEntity> subList = future.get(30, TimeUnit.SECONDS);
					// Empty results are not stored; setDetailList treats a missing key the same as
					// an empty list.
					if (CollectionUtils.isNotEmpty(subList)) {
						subMap.put(fieldName, subList);
					}
				}
				listSubMap.put(id, subMap);
			}
		}catch(Exception e) {
			throw new BusinessException(e.getMessage());
		}finally {
			if (null != threadPool) {
				// The pool is created per call and shut down in finally, so its threads end
				// whether or not the loop completed.
				threadPool.shutdown();
			}
		}
		
		return listSubMap;
	}
	
	/**
	 * Fills listCallMap and returns how many tasks were put. The count rises on every put,
	 * including one that replaces the entry of an entity with the same id and field.
	 */
	private static <T> int getListCallMap(List<T> list,Map<Long,Map<String,ListCallable>> listCallMap) {
		int size = 0;
		for (T entity : list) {
			Class<?> mainClass = entity.getClass();
			Field[] fields = mainClass.getDeclaredFields();
			for (Field field : fields) {
			if (field.isAnnotationPresent(SubEntity.class)) {
				SubEntity subEntity = field.getAnnotation(SubEntity.class);
				String serviceName = subEntity.serviceName();
				String fieldName = field .getName();
				if (StringUtils.isBlank(serviceName)) {
						throw new BusinessException("子表字段【" + fieldName + "】注解SubEntity未设置子表实现类服务名！");
					}
				 BaseServiceImpl subService= ContextUtil.getBean(serviceName, BaseServiceImpl.class);
				 if (subService == null) {
						throw new BusinessException("字段【" + fieldName + "】子表没有实现类！");
					}
				 try {
					Method m = mainClass.getMethod("getId", null);
					Long id = (Long) m.invoke(entity, null);
					QueryParam queryParam = new QueryParam();
					// Selects child rows whose pidName column equals the main record's id, ordered
					// by id ascending.
					queryParam.getParams().put(subEntity.pidName(), new Parameter("eq", id));
					queryParam.getOrderMap().put("id", "asc");
					
					Map<String,ListCallable> callableMap = new HashMap<String,ListCallable>();
					if (listCallMap.containsKey(id)) {
						callableMap = listCallMap.get(id);
					}
					callableMap.put(fieldName, new ListCallable(queryParam,subService));
					listCallMap.put(id, callableMap);
					size++;
				    } catch (NoSuchMethodException e) {
					throw new BusinessException("字段【" + fieldName + "】未定义set方法！");
				    } catch (IllegalAccessException e) {
					throw new BusinessException("字段【" + fieldName + "】set方法需要是public属性！");
				    } catch (InvocationTargetException e) {
					throw new BusinessException("字段【" + fieldName + "】set方法执行出错！");
				    }
				}
			}
		}	
		return size;	
	}
	
	
	/**
	 * Wraps a prepared query and the child service so the query can run on a pool thread and
	 * return its rows through a Future.
	 */
	static class ListCallable implements Callable<List<BaseEntity>>{
		private QueryParam queryParam;
		private BaseServiceImpl service;
		public ListCallable(QueryParam queryParam,BaseServiceImpl service) {
			this.queryParam = queryParam;
			this.service = service;
		}
		
		@Override
		public List<BaseEntity> call() throws Exception{
			return service.queryList(queryParam, false);
		}
	}
}
