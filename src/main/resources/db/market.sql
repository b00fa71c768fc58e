-- Tables of the market service (ejc-market-web): preparation management, start, stop and resume
-- work reports, business opportunities and their result analyses, the plan workbench (tasks,
-- their feedback, plan versions, the project timeline), and the register's main org records, plan
-- index details, bid people, awards, biddings, project plans and result details. The project
-- register itself is tcx_project (db/tcx_basedata.sql).

CREATE TABLE IF NOT EXISTS ejc_market_mainorg_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    main_org_id BIGINT,
    main_org_name VARCHAR(255),
    market_project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_plan_index_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    index_id BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    company_index_mny DECIMAL(24, 8),
    create_user_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_preparation_manage (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(255),
    name VARCHAR(255),
    short_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    pub_unit BIGINT,
    pub_unit_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_apply_project_bid_people (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    employee_type VARCHAR(255),
    employee_id_one BIGINT,
    employee_name_one VARCHAR(255),
    end_date_one DATETIME,
    change_date_one DATETIME,
    employee_id_two BIGINT,
    employee_name_two VARCHAR(255),
    end_date_two DATETIME,
    change_date_two DATETIME,
    employee_id_three BIGINT,
    employee_name_three VARCHAR(255),
    end_date_three DATETIME,
    change_date_three DATETIME,
    employee_id_four BIGINT,
    employee_name_four VARCHAR(255),
    end_date_four DATETIME,
    change_date_four DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_project_awards (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    award_id BIGINT,
    awards_code VARCHAR(255),
    award_name VARCHAR(255),
    award_ranking_id BIGINT,
    award_ranking_name VARCHAR(255),
    award_level_id BIGINT,
    award_level_name VARCHAR(255),
    ratify_data DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_project_bid_people (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    employee_type VARCHAR(255),
    employee_id_one BIGINT,
    employee_name_one VARCHAR(255),
    end_date_one DATETIME,
    change_date_one DATETIME,
    employee_id_two BIGINT,
    employee_name_two VARCHAR(255),
    end_date_two DATETIME,
    change_date_two DATETIME,
    employee_id_three BIGINT,
    employee_name_three VARCHAR(255),
    end_date_three DATETIME,
    change_date_three DATETIME,
    employee_id_four BIGINT,
    employee_name_four VARCHAR(255),
    end_date_four DATETIME,
    change_date_four DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_bid_project_bidding (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    create_user_name VARCHAR(255),
    address VARCHAR(255),
    bid_headline VARCHAR(255),
    bid_project_name VARCHAR(255),
    bid_date DATETIME,
    issuing_date DATETIME,
    bid_amount DECIMAL(24, 8),
    bid_profit DECIMAL(24, 8),
    bid_price DECIMAL(24, 8),
    bill_state INT,
    engineering_type_id BIGINT,
    engineering_type_name VARCHAR(255),
    project_type_id BIGINT,
    project_type_name VARCHAR(255),
    collaborate_id BIGINT,
    collaborate_name VARCHAR(255),
    start_date DATETIME,
    completion_date DATETIME,
    project_day INT,
    project_manager VARCHAR(255),
    bid_winner VARCHAR(255),
    person_flag VARCHAR(255),
    company BIGINT,
    company_name VARCHAR(255),
    contract_unit VARCHAR(255),
    bidding_agency VARCHAR(255),
    risk VARCHAR(255),
    memo VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    is_flag_project VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_project_plan (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(255),
    project_id BIGINT,
    project_name VARCHAR(255),
    org_id BIGINT,
    org_name VARCHAR(255),
    bill_state INT,
    peoject_plan_progress VARCHAR(255),
    plan_reply VARCHAR(255),
    plan_reply_rescriptum VARCHAR(255),
    plan_org_issued VARCHAR(255),
    plan_accomplish_date DATETIME,
    plan_summary_id BIGINT,
    plan_summary VARCHAR(255),
    group_emphasis_project VARCHAR(255),
    quality_target VARCHAR(255),
    safety_target VARCHAR(255),
    work_time_target VARCHAR(255),
    guarantee_target DECIMAL(24, 8),
    accomplish_target DECIMAL(24, 8),
    challenge_target DECIMAL(24, 8),
    civilization_environment_health_target VARCHAR(255),
    forestall_excellence_target VARCHAR(255),
    society_reputation_target VARCHAR(255),
    other_target VARCHAR(255),
    create_user_name VARCHAR(255),
    project_department_id BIGINT,
    planned_commencement_date DATETIME,
    planned_finish_date DATETIME,
    sign_date DATETIME,
    lag VARCHAR(255),
    reply_date DATETIME,
    approve_date DATETIME,
    order_date DATETIME,
    year VARCHAR(255),
    status VARCHAR(255),
    old_id BIGINT,
    new_id BIGINT,
    quality_target_wc VARCHAR(255),
    safety_target_wc VARCHAR(255),
    work_time_target_wc VARCHAR(255),
    civilization_environment_health_target_wc VARCHAR(255),
    forestall_excellence_target_wc VARCHAR(255),
    society_reputation_target_wc VARCHAR(255),
    other_target_wc VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_result_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    result_id BIGINT,
    supplier_name VARCHAR(255),
    bidding_tax_mny DECIMAL(24, 8),
    is_win INT,
    bidding_sub_tax_mny DECIMAL(24, 8),
    demo VARCHAR(255),
    detail_invite_scale DECIMAL(24, 8),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_start_work_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_stop_work_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    before_project_status VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- 竣工说明 (completion work reports) of projects
CREATE TABLE IF NOT EXISTS ejc_market_completion_work_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_resume_work_report (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    stop_work_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_business_opportunity (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    result_state INT,
    project_is_set TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_result_analysis (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    opp_id BIGINT,
    is_win_info INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_srm_plan_task (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    parent_id BIGINT,
    task_name VARCHAR(255),
    task_type VARCHAR(255),
    related_function_code VARCHAR(255),
    owner_id BIGINT,
    owner_name VARCHAR(255),
    planned_start_date DATETIME,
    planned_end_date DATETIME,
    duration INT,
    progress DECIMAL(24, 8),
    task_status VARCHAR(255),
    plan_status VARCHAR(255),
    version_no VARCHAR(255),
    latest_feedback VARCHAR(2000),
    latest_feedback_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_srm_plan_task_feedback (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    task_id BIGINT,
    project_id BIGINT,
    progress DECIMAL(24, 8),
    content VARCHAR(2000),
    feedback_type VARCHAR(255),
    execute_status VARCHAR(255),
    operator_id BIGINT,
    operator_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_srm_plan_version (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    version_no VARCHAR(255),
    version_type VARCHAR(255),
    reason VARCHAR(2000),
    baseline_flag TINYINT(1),
    snapshot_json LONGTEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS ejc_market_srm_project_timeline (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    event_type VARCHAR(255),
    event_title VARCHAR(255),
    event_content VARCHAR(2000),
    operator_id BIGINT,
    operator_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

