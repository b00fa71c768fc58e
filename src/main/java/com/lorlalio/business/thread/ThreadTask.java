/*
 * Tracks deadlines for work items in a delay queue and marks each as overdue once its deadline
 * passes. A daemon thread started after Spring builds the bean blocks on the queue and hands each
 * expired entry to taskOut. That method flags the matching work record and increments the overdue
 * count on its parent task. taskAdd and taskDelete are called from other threads to schedule or
 * cancel entries by uuid.
 */
package com.lorlalio.business.thread;

import com.lorlalio.business.bean.TaskEntity;
import com.lorlalio.business.bean.WorkEntity;
import com.lorlalio.business.service.ITaskService;
import com.lorlalio.business.service.IWorkService;

import java.util.concurrent.DelayQueue;

import javax.annotation.PostConstruct;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ThreadTask implements Runnable{

    private static final Logger logger = LogManager.getLogger("threadTask");


    /**
     * Shared between callers and the consumer thread; a DelayQueue releases an element only after
     * its delay has run out.
     */
    public DelayQueue<WorkTask> workTasksQueue = new DelayQueue<>();

    @Autowired
    public IWorkService workService;

    @Autowired
    public ITaskService taskService;

    /**
     * The queue is taken on a thread of its own from the start of the service.
     */
    @PostConstruct
    public void start() {
        Thread thread = new Thread(this, "threadTask");
        // A daemon thread does not keep the JVM running at shutdown.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
        // Both catches keep the loop going, so one failing entry or an interrupt does not stop
        // later deadlines.
        while (true) {
            try {
                WorkTask workTask = workTasksQueue.take();
                logger.info("队列数量----->"+workTasksQueue.size()+"<------");
                taskOut(workTask);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                logger.error("队列处理失败", e);
            }
        }
    }


    /**
     * 添加到队列中
     * @param uuid uuid
     * @param workTitle 任务名称
     * @param endTime 结束时间
     */
    public void taskAdd(String uuid, String workTitle, long endTime){
        // Dropping any earlier entry for this uuid makes re-adding replace the deadline instead of
        // queueing it twice.
        taskDelete(uuid);
        // The deadline is now plus endTime plus one minute, so endTime 120000 expires 180000 ms
        // from now.
        WorkTask workTask = new WorkTask(uuid, workTitle,(endTime + 60*1000) + System.currentTimeMillis());
        logger.info(workTitle +"添加到队列------->" + "队列大小"+workTasksQueue.size()+"<------");
        workTasksQueue.add(workTask);
    }

    /**
     * 任务结束了
     * @param workTask
     */
    public void taskOut(WorkTask workTask){
        // If no work record matches the uuid, nothing is updated.
        WorkEntity workEntity = workService.getByThreadUuid(workTask.getThreadUuid());
        if(workEntity != null){
            workEntity.setWhetherOverdue(1);
            workService.updateById(workEntity);
            TaskEntity taskEntity = taskService.getById(workEntity.getPid());
            taskEntity.setWorkOverdue(taskEntity.getWorkOverdue() + 1);
            taskService.updateById(taskEntity);
            logger.info(workTask.getWorkTitle()+"------>结束了<------");
        }
    }

    /**
     * 队列删除
     * @param uuid 根据uuid删除元素
     */
    public void taskDelete(String uuid){
        // Removes every entry with this uuid; an unknown uuid leaves the queue unchanged.
        workTasksQueue.removeIf(workTask -> workTask.getThreadUuid().equals(uuid));
        System.out.println("容量------>"+workTasksQueue.size());
        logger.info("容量------>"+workTasksQueue.size());
    }

}
