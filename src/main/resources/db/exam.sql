-- Tables of the exam module (ejc-exam-web): papers with their questions and users, the
-- question bank with its options, plates and post settings, paper volunteer applications.

-- Papers; their questions and users are the child tables below (pid).
CREATE TABLE IF NOT EXISTS ejc_exam_paper (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    paper_name VARCHAR(255),
    paper_type_name VARCHAR(255),
    org_id BIGINT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Questions of a paper.
CREATE TABLE IF NOT EXISTS ejc_exam_paper_questions (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    create_user_name VARCHAR(128),
    update_user_name VARCHAR(128),
    pid BIGINT,
    questions_id BIGINT,
    questions_name VARCHAR(1024),
    questions_score DECIMAL(20,8),
    questions_number INT,
    memo VARCHAR(1024),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_exam_paper_questions_pid (pid)
) DEFAULT CHARSET = utf8mb4;

-- Users who sit a paper, exam_state 未完成 or 已完成.
CREATE TABLE IF NOT EXISTS ejc_exam_paper_user (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    user_id BIGINT,
    exam_state VARCHAR(32),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_exam_paper_user_pid (pid)
) DEFAULT CHARSET = utf8mb4;

-- Paper volunteer applications.
CREATE TABLE IF NOT EXISTS ejc_exam_paper_apply (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    apply_user BIGINT,
    apply_code VARCHAR(64),
    apply_user_name VARCHAR(128),
    apply_phone VARCHAR(32),
    org_id BIGINT,
    org_name VARCHAR(255),
    create_user_name VARCHAR(128),
    update_user_name VARCHAR(128),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- The question bank; answer_option_ids holds the ids of the right options (the answer of a 简答题).
CREATE TABLE IF NOT EXISTS ejc_exam_questions (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    bill_code VARCHAR(64),
    bill_state INT,
    offer_paper_id BIGINT,
    offer_paper_name VARCHAR(255),
    mode_id BIGINT,
    category_name VARCHAR(255),
    question_name VARCHAR(2048),
    question_type VARCHAR(64),
    question_score DECIMAL(20,8),
    answer VARCHAR(2048),
    answer_option_ids VARCHAR(2048),
    question_state INT,
    question_service VARCHAR(255),
    question_post BIGINT,
    org_id BIGINT,
    org_name VARCHAR(255),
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_exam_questions_mode_id (mode_id)
) DEFAULT CHARSET = utf8mb4;

-- Options of a question (pid).
CREATE TABLE IF NOT EXISTS ejc_exam_questions_option (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    pid BIGINT,
    option_num VARCHAR(16),
    option_name VARCHAR(1024),
    option_type VARCHAR(32),
    is_answer INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0,
    KEY idx_ejc_exam_questions_option_pid (pid)
) DEFAULT CHARSET = utf8mb4;

-- Question plates; inner_code holds the ids of the plate and those above it.
CREATE TABLE IF NOT EXISTS ejc_exam_questions_mode (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    code VARCHAR(64),
    mode_name VARCHAR(255),
    inner_code VARCHAR(1024),
    question_service VARCHAR(255),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;

-- Plates of a post (mode_id: plate ids joined by commas).
CREATE TABLE IF NOT EXISTS ejc_exam_questions_mode_post (
    id BIGINT NOT NULL PRIMARY KEY,
    tenant_id BIGINT,
    post_id BIGINT,
    mode_id VARCHAR(1024),
    bill_state INT,
    dr INT DEFAULT 0,
    create_user_code VARCHAR(64),
    create_time DATETIME,
    update_user_code VARCHAR(64),
    update_time DATETIME,
    version INT DEFAULT 0
) DEFAULT CHARSET = utf8mb4;
