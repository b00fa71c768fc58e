-- Tables of the output value module (ejc-outputvalcount-web): meeting minutes, receivables and their write-offs, project info registers.

-- 会议纪要
CREATE TABLE IF NOT EXISTS t_outputvalcount_meeting_minutes (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    department_id BIGINT,
    department_name VARCHAR(255),
    person_liable_id BIGINT,
    person_liable_name VARCHAR(255),
    create_user_name VARCHAR(255),
    update_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 应收中间表：项目的一笔应收（receiveMny），已收 actualMny，未收 unMny，按 serviceDate 先后核销
CREATE TABLE IF NOT EXISTS t_outputvalcount_pay_detail_source (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    pay_remark_id BIGINT,
    service_date DATETIME,
    receive_mny DECIMAL(20,4),
    actual_mny DECIMAL(20,4),
    un_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 核销记录：一笔收款（receiveId）核销一笔应收（sourceId）的金额
CREATE TABLE IF NOT EXISTS t_outputvalcount_pay_off (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    pay_remark_id BIGINT,
    source_id BIGINT,
    receive_id BIGINT,
    service_date DATETIME,
    receive_mny DECIMAL(20,4),
    actual_mny DECIMAL(20,4),
    un_mny DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 项目每日信息填报；三张子表以 zhu_id 指向它
CREATE TABLE IF NOT EXISTS t_project_info_register (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    operator_name VARCHAR(255),
    create_date DATE,
    source_id BIGINT,
    check_status VARCHAR(255),
    progress_num BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 项目每日信息填报的审批事项，zhuId 为其填报单；treatmentProgress 为 进行中 时未办结
CREATE TABLE IF NOT EXISTS t_project_info_register_examine (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    zhu_id BIGINT,
    matter VARCHAR(255),
    treatment_progress VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 项目每日信息填报的争议索赔，zhuId 为其填报单
CREATE TABLE IF NOT EXISTS t_project_info_register_dispute (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    zhu_id BIGINT,
    matter VARCHAR(255),
    dispute_progress VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 项目每日信息填报的文书往来，zhuId 为其填报单
CREATE TABLE IF NOT EXISTS t_project_info_register_communication (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    zhu_id BIGINT,
    matter VARCHAR(255),
    complaint_progress VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 验证码校验记录（CheckEntity）
CREATE TABLE IF NOT EXISTS t_outputvalcount_check (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    yzm INT,
    phone BIGINT,
    yxzt INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 信用评分（CreditScoreEntity）
CREATE TABLE IF NOT EXISTS t_outputvalcount_credit_score (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    credit_score DECIMAL(20,4),
    rate_of_attendance_manager VARCHAR(255),
    rate_of_attendance_worker VARCHAR(255),
    `rank` INT,
    bill_code VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 产值统计: the output value of an org (project department) in a year (IOutputValueApi.getSumByOrgIds)
CREATE TABLE IF NOT EXISTS t_outputvalcount_output_value (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    year INT,
    output_value DECIMAL(20,4),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
