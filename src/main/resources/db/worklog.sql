-- Tables of the work log module (ejc-worklog-web): org indexes and their statistics, work plans, tasks and logs.

-- 组织指标上报；下级指标以 pid 指向上级，innerCode/innerName 为自根而下的 id 与名称（以 - 相连）
CREATE TABLE IF NOT EXISTS ejc_worklog_org_index_submit (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    pid BIGINT,
    inner_code VARCHAR(255),
    inner_name VARCHAR(255),
    index_name VARCHAR(255),
    index_type VARCHAR(255),
    duty_person_name VARCHAR(255),
    manage_type VARCHAR(255),
    department_id BIGINT,
    index_progress VARCHAR(255),
    progress_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 年度指标统计，审批后把进度写回其指标上报（indexId）
CREATE TABLE IF NOT EXISTS ejc_worklog_year_org_index_statistics (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    index_id BIGINT,
    index_progress VARCHAR(255),
    progress_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 总计划；其进度由个人计划与工作日志推动
CREATE TABLE IF NOT EXISTS ejc_worklog_work_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    finish_flag VARCHAR(255),
    finish_date DATETIME,
    finish_per VARCHAR(255),
    progress_time DATETIME,
    progress_remark VARCHAR(255),
    progress_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 个人计划，planId 为其总计划
CREATE TABLE IF NOT EXISTS ejc_worklog_work_plan_person (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    plan_id BIGINT,
    finish_flag VARCHAR(255),
    finish_date DATETIME,
    finish_remark VARCHAR(255),
    progress_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 个人季度任务
CREATE TABLE IF NOT EXISTS ejc_worklog_work_plan_target (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    finish_flag VARCHAR(255),
    finish_date DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 个人月度计划任务；innerCode 的层级数为 treeNum，临时任务为 999
CREATE TABLE IF NOT EXISTS ejc_worklog_work_plan_task (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    inner_code VARCHAR(255),
    tree_num INT,
    source_type VARCHAR(255),
    finish_flag VARCHAR(255),
    finish_date DATETIME,
    finish_remark VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 工作日志：某日对计划（planId，按 sourceType 为个人计划或总计划）、月度任务（taskId）、季度任务（targetId）的进度
CREATE TABLE IF NOT EXISTS ejc_worklog_work_plan_log (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    source_type VARCHAR(255),
    plan_id BIGINT,
    task_id BIGINT,
    target_id BIGINT,
    service_date DATETIME,
    finish_flag VARCHAR(255),
    finish_per VARCHAR(255),
    remark VARCHAR(255),
    duty_person_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

