-- Tables of ejc-prjdocs-web (009_business): assessment, inspection and resource plan items.

CREATE TABLE IF NOT EXISTS ejc_prjcompletion_assessment_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    assessment_id BIGINT,
    item_id BIGINT,
    item_name VARCHAR(255),
    item_code VARCHAR(255),
    item_score_value DECIMAL(20,4),
    assessment_standard VARCHAR(255),
    request_achieve_goal VARCHAR(255),
    score_bonus DECIMAL(20,4),
    problem_description VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_prjdocs_invest_resource_require_plan_equipment (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    equipment_id BIGINT,
    equipment_name VARCHAR(255),
    equipment_number INT,
    arrival_time DATETIME,
    other_explain VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_prjdocs_invest_resource_require_plan_person (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    category VARCHAR(255),
    plan_people_number INT,
    onduty_people_number INT,
    other_person_arrival_time DATETIME,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_prjexecute_assessment_item_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    assessment_id BIGINT,
    pid BIGINT,
    serial_number VARCHAR(255),
    item_content TEXT,
    problem_level VARCHAR(255),
    score_value DECIMAL(20,4),
    remarks TEXT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_prjexecute_process_inspection_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    inspection_id BIGINT,
    item_id BIGINT,
    item_name VARCHAR(255),
    item_code VARCHAR(255),
    item_score_value DECIMAL(20,4),
    assessment_criteria VARCHAR(255),
    deduct_point DECIMAL(20,4),
    problem_description VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_prjexecute_quality_inspection_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    inspection_id BIGINT,
    item_id BIGINT,
    item_name VARCHAR(255),
    item_code VARCHAR(255),
    item_score_value DECIMAL(20,4),
    assessment_content TEXT,
    problem_level VARCHAR(255),
    deduct_point DECIMAL(20,4),
    problem_description VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_prjexecute_secure_inspection_item (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    inspection_id BIGINT,
    item_id BIGINT,
    item_name VARCHAR(255),
    item_code VARCHAR(255),
    item_score_value DECIMAL(20,4),
    assessment_standard VARCHAR(255),
    deduct_point DECIMAL(20,4),
    problem_description VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

-- Manager assignments of a project and their posts (pid: the assignment).
CREATE TABLE IF NOT EXISTS ejc_prjmanager_assign (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    project_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);

CREATE TABLE IF NOT EXISTS ejc_prjmanager_assign_detail (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    post VARCHAR(64),
    employee_id BIGINT,
    employee_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT
);
