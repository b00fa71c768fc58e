-- Tables of the procurement service (ejc-procurement-web): problems received on purchase projects,
-- the items of the file conformance review, the first-level summaries of the purchase plans, the
-- purchase strategies and their changes.

-- Problems received; business_type 1 works, 2 goods, else services.
CREATE TABLE IF NOT EXISTS ejc_procurement_problem_receive (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    project_name VARCHAR(255),
    business_type VARCHAR(16),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Items of the file conformance review, two levels: a first-level item has no pid; sec_code is the
-- item's number (a second-level one's is its parent's number, a dot and its own).
CREATE TABLE IF NOT EXISTS ejc_procurement_file_conformance (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    sec_code VARCHAR(64),
    level_num INT,
    content VARCHAR(1000),
    business_type VARCHAR(16),
    perform_way VARCHAR(16),
    enabled TINYINT(1),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- First-level (group) purchase summaries of a month; their rows are the detail table below (pid).
CREATE TABLE IF NOT EXISTS ejc_procurement_first_level_summary (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    org_id BIGINT,
    org_name VARCHAR(255),
    employee_name VARCHAR(128),
    summary_month VARCHAR(32),
    memo VARCHAR(1000),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a summary: source_id is the purchase plan row summed up.
CREATE TABLE IF NOT EXISTS ejc_procurement_first_level_summary_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    source_id VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Rows of a purchase plan (plan_id): collect_status 1 summed up, 2 not; occupy_status 1 taken by a
-- summary, 2 free.
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_plan_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    plan_id BIGINT,
    collect_status INT,
    occupy_status INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Purchase strategies (the master plans): change_version counts their changes that took effect;
-- cur_changing_plan_id/code is the change under way; change_state 0 never changed, 1 changing,
-- 2 changed.
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_strategy (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    change_version INT DEFAULT 0,
    cur_changing_plan_id BIGINT,
    cur_changing_plan_code VARCHAR(64),
    change_state INT DEFAULT 0,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Changes of a purchase strategy (source_plan_id); business_type 1 works, 2 goods, 3 services.
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_strategy_change (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    business_type VARCHAR(16),
    org_id BIGINT,
    org_name VARCHAR(255),
    source_plan_id BIGINT,
    change_version INT,
    cur_changing_plan_code VARCHAR(64),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The change records of a purchase strategy (source_plan_id).
CREATE TABLE IF NOT EXISTS ejc_procurement_purchase_strategy_record (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    source_plan_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
