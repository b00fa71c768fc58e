-- Tables of ejc-targetcost-web (021_business): cost checks, cost inspections, cost plans, target cost.

-- Exception records (异常信息登记), pushed by the site tracking approval, and their rows (pid).
CREATE TABLE IF NOT EXISTS ejc_project_exception_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    project_id BIGINT,
    project_name VARCHAR(255),
    department_id BIGINT,
    department_code VARCHAR(64),
    department_name VARCHAR(255),
    org_id BIGINT,
    org_code VARCHAR(64),
    org_name VARCHAR(255),
    recorder_id BIGINT,
    recorder_name VARCHAR(255),
    record_type_id BIGINT,
    record_type_name VARCHAR(255),
    inspection_type_id BIGINT,
    inspection_type_name VARCHAR(255),
    record_content VARCHAR(2048),
    source VARCHAR(255),
    source_document_id BIGINT,
    is_referenced_by_inspection INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_project_exception_record_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    org_code VARCHAR(64),
    bill_code VARCHAR(64),
    bill_state INT,
    record_type_id BIGINT,
    record_type_name VARCHAR(255),
    record_type_detail_id BIGINT,
    record_type_detail_name VARCHAR(255),
    process_status VARCHAR(64),
    is_push_to_handle INT,
    is_push_to_risk INT,
    description VARCHAR(2048),
    risk_indicator_id BIGINT,
    risk_indicator_name VARCHAR(255),
    risk_level VARCHAR(64),
    source_detail_id BIGINT,
    project_user_memo VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Disclosure applies (交底申请; used_flag 2 saved, 1 used) and the disclosures that use them.
CREATE TABLE IF NOT EXISTS ejc_costinspection_disclosure_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    disclosure_type VARCHAR(64),
    used_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_costinspection_disclosure (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    apply_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Inspection template content (检查表模版内容): a tree by tid, parent_id the parent's tid, 999 at the top.
CREATE TABLE IF NOT EXISTS ejc_costinspection_inspection_modle_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    org_id BIGINT,
    tid BIGINT,
    parent_id BIGINT,
    name VARCHAR(255),
    item VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Site tracking bills (现场巡视记录) and their rectify rows (pid); parent_id/check_type the check type.
CREATE TABLE IF NOT EXISTS ejc_costinspection_site_tracking (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_code VARCHAR(64),
    org_name VARCHAR(255),
    inspection_person_id BIGINT,
    inspection_person_name VARCHAR(255),
    memo VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_costinspection_site_tracking_rectify_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    parent_id BIGINT,
    check_type VARCHAR(255),
    check_type_id BIGINT,
    check_content VARCHAR(2048),
    edit_flag INT,
    edit_date DATETIME,
    is_push_to_handle INT,
    is_push_to_risk INT,
    risk_indicator_id BIGINT,
    risk_indicator_name VARCHAR(255),
    risk_level VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rectification notices (整改通知) and their rows (pid; source_id the rectify row answered).
CREATE TABLE IF NOT EXISTS ejc_costinspection_rectification_notice (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_costinspection_rectification_notice_content (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_id BIGINT,
    edit_flag INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Monthly cost close plans (清欠计划) and target cost plans (目标成本计划), each with project rows (pid).
CREATE TABLE IF NOT EXISTS ejc_costplan_cost_close (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    check_date DATE,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_costplan_cost_close_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    remark VARCHAR(2048),
    track_num INT DEFAULT 0,
    is_finish INT DEFAULT 0,
    finish_date DATETIME,
    cost_close_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_costplan_target_cost (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_state INT,
    check_date DATE,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_costplan_target_cost_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    remark VARCHAR(2048),
    track_num INT DEFAULT 0,
    is_finish INT DEFAULT 0,
    finish_date DATETIME,
    cost_close_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Assessment nodes (考核节点) of target duties (parent_id the duty), and the adjustments of a duty's nodes
-- (rows: parent_id the adjustment, assess_id the node, adjust_type 新增/修改/删除).
CREATE TABLE IF NOT EXISTS ejc_targetcost_assess_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    project_department_id BIGINT,
    parent_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    assess_name VARCHAR(255),
    assess_time DATETIME,
    memo VARCHAR(2048),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_targetcost_duty_assess_adjust (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    duty_id BIGINT,
    project_id BIGINT,
    project_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_targetcost_duty_assess_adjust_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    parent_id BIGINT,
    bill_code VARCHAR(64),
    org_id BIGINT,
    org_name VARCHAR(255),
    assess_name VARCHAR(255),
    assess_time DATETIME,
    adjust_time DATETIME,
    memo VARCHAR(2048),
    assess_id BIGINT,
    adjust_type VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The procost service's cost reports (database ejc-procost, made by bin/db), which
-- AssessDetailMapper.queryCompileAssessId reads: the duty assessments a project's reports compile.
CREATE TABLE IF NOT EXISTS `ejc-procost`.ejc_procost_report (
    id BIGINT NOT NULL PRIMARY KEY,
    project_id BIGINT,
    duty_assess_id BIGINT,
    dr INT DEFAULT 0
);
