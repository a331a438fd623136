/*
 * Models the detail view of one game as nested holders: game_info carries the game itself,
 * recommend_info a list of other games, and comment_topic_id a separate text id. GameInfoBean in
 * turn nests beans for image, size, download URLs, feature blurbs, classification tags,
 * activities, server openings and gift packs. Each nested class is a plain store with getters and
 * setters; none of them computes or checks values. Object fields and lists are null until set, and
 * numeric fields are 0.
 */
package com.raldeto.cps.bean;

import java.util.List;

public class GameDetailInfo {

    /**
     * The top-level sections are read through getGame_info and getRecommend_info. A missing
     * section stays null, so callers should check it before reaching into nested fields.
     */
    private GameInfoBean game_info;

    /**
     * A String id, kept separate from the game fields and not derived from game_id.
     */
    private String comment_topic_id;

    public String getComment_topic_id() {
        return comment_topic_id;
    }

    public void setComment_topic_id(String comment_topic_id) {
        this.comment_topic_id = comment_topic_id;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    public void setGame_info(GameInfoBean game_info) {
        this.game_info = game_info;
    }


    public List<RecommendInfoBean> getRecommend_info() {
        return recommend_info;
    }

    public void setRecommend_info(List<RecommendInfoBean> recommend_info) {
        this.recommend_info = recommend_info;
    }

    /**
     * Declared after its accessors. Where a field is placed in a Java class has no effect on how
     * its getter and setter behave.
     */
    private List<RecommendInfoBean> recommend_info;


    /**
     * Every identifier and count in this bean is a String, except discount, game_species_type and
     * screen_orientation, which are primitives and read 0 when unset.
     */
    public static class GameInfoBean {

        /**
         * A primitive float, so an unset discount reads 0 rather than null and cannot be told
         * apart from an explicit zero.
         */
        private float discount;
        private String game_id;
        private String game_name;
        private String game_group;
        private String game_group_key;
        /**
         * The download count is a String, so sorting on it as text puts "9" after "10"; parse it
         * before comparing.
         */
        private String game_download_num;
        private String game_classify_type;
        /**
         * The nested beans game_image, game_size and game_url can each be null while the other
         * fields are set, so check each one before reading its members.
         */
        private GameImageBean game_image;
        private GameSizeBean game_size;
        /**
         * Declared as Object, so its shape is not fixed here; readers must check its runtime type
         * before casting it.
         */
        private Object game_attribute;
        private GameUrlBean game_url;
        private String game_desc;
        private String game_customernum;
        private  String introduction;
        /**
         * Kept alongside game_id as a second, independent String id; neither one is derived from
         * the other.
         */
        private String raldeto_gameid;
        /**
         * A flat list of strings, unlike the structured GameUrlBean held in game_url.
         */
        private List<String> game_ur_list;
        /**
         * The getters return the same list objects their setters stored, with no copy. Changing a
         * returned list therefore changes this bean as well.
         */
        private List<GameFeatureListBean> game_feature_list;
        private List<GameClassifyNameBean> game_classify_name;
        private String game_introduce;
        private  String package_name;
        private int game_species_type;
        /**
         * A plain int with no range check, so any value that is set is stored and returned as is.
         */
        private  int screen_orientation;
        /**
         * The element type is the ActivityListBean nested below, which can only be built through
         * its five-argument constructor.
         */
        private List<ActivityListBean> game_activity;
        private List<KaifuInfoBean> kaifu_info;
        private List<GiftBagListBean> gift_bag_list;


        public String getRaldeto_gameid() {
            return raldeto_gameid;
        }

        public void setRaldeto_gameid(String raldeto_gameid) {
            this.raldeto_gameid = raldeto_gameid;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public void setScreen_orientation(int screen_orientation) {
            this.screen_orientation = screen_orientation;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        public void setGame_species_type(int game_species_type) {
            this.game_species_type = game_species_type;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getGame_customernum() {
            return game_customernum;
        }

        public void setGame_customernum(String game_customernum) {
            this.game_customernum = game_customernum;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBean game_image) {
            this.game_image = game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_download_num() {
            return game_download_num;
        }

        public void setGame_download_num(String game_download_num) {
            this.game_download_num = game_download_num;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public void setGame_classify_type(String game_classify_type) {
            this.game_classify_type = game_classify_type;
        }

        public Object getGame_attribute() {
            return game_attribute;
        }

        public void setGame_attribute(Object game_attribute) {
            this.game_attribute = game_attribute;
        }

        public GameUrlBean getGame_url() {
            return game_url;
        }

        public void setGame_url(GameUrlBean game_url) {
            this.game_url = game_url;
        }

        public String getGame_desc() {
            return game_desc;
        }

        public void setGame_desc(String game_desc) {
            this.game_desc = game_desc;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getGame_group() {
            return game_group;
        }

        public void setGame_group(String game_group) {
            this.game_group = game_group;
        }

        public String getGame_group_key() {
            return game_group_key;
        }

        public void setGame_group_key(String game_group_key) {
            this.game_group_key = game_group_key;
        }

        public String getGame_introduce() {
            return game_introduce;
        }

        public void setGame_introduce(String game_introduce) {
            this.game_introduce = game_introduce;
        }

        public GameSizeBean getGame_size() {
            return game_size;
        }

        public void setGame_size(GameSizeBean game_size) {
            this.game_size = game_size;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        public void setGame_classify_name(List<GameClassifyNameBean> game_classify_name) {
            this.game_classify_name = game_classify_name;
        }

        public List<String> getGame_ur_list() {
            return game_ur_list;
        }

        public void setGame_ur_list(List<String> game_ur_list) {
            this.game_ur_list = game_ur_list;
        }

        public List<GameFeatureListBean> getGame_feature_list() {
            return game_feature_list;
        }

        public void setGame_feature_list(List<GameFeatureListBean> game_feature_list) {
            this.game_feature_list = game_feature_list;
        }

        public List<ActivityListBean> getGame_activity() {
            return game_activity;
        }

        public void setGame_activity(List<ActivityListBean> game_activity) {
            this.game_activity = game_activity;
        }

        public List<KaifuInfoBean> getKaifu_info() {
            return kaifu_info;
        }

        public void setKaifu_info(List<KaifuInfoBean> kaifu_info) {
            this.kaifu_info = kaifu_info;
        }

        public List<GiftBagListBean> getGift_bag_list() {
            return gift_bag_list;
        }

        public void setGift_bag_list(List<GiftBagListBean> gift_bag_list) {
            this.gift_bag_list = gift_bag_list;
        }

        /**
         * One gift pack entry. Every field, including the id and the remaining count surplus_num,
         * is a String, so counts need parsing before any arithmetic.
         */
        public static class GiftBagListBean {
            /**
             * packcontent :
             * packid : 644
             * packname : 实名认证礼包
             * packcount :
             * starttime : 08-23 09:29
             * endtime : 08-24 11:22
             * surplus_num : 200
             */

            private String packname;
            /**
             * The sample shows packcontent and packcount as empty, so code should handle empty
             * text as well as null.
             */
            private String packcontent;
            private String packid;
            /**
             * In the sample these times are month-day hour:minute with no year.
             */
            private String starttime;
            private String endtime;
            private String surplus_num;
            private String packcount;

            public String getPackname() {
                return packname;
            }

            public void setPackname(String packname) {
                this.packname = packname;
            }

            public String getPackcontent() {
                return packcontent;
            }

            public void setPackcontent(String packcontent) {
                this.packcontent = packcontent;
            }

            public String getPackid() {
                return packid;
            }

            public void setPackid(String packid) {
                this.packid = packid;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getSurplus_num() {
                return surplus_num;
            }

            public void setSurplus_num(String surplus_num) {
                this.surplus_num = surplus_num;
            }

            public String getPackcount() {
                return packcount;
            }

            public void setPackcount(String packcount) {
                this.packcount = packcount;
            }

        }

        /**
         * One server-opening entry with an id, a name and a start time, all held as Strings.
         */
        public static class KaifuInfoBean {
            private String kaifuid;

            public String getKaifuid() {
                return kaifuid;
            }

            public void setKaifuid(String kaifuid) {
                this.kaifuid = kaifuid;
            }

            public String getKaifuname() {
                return kaifuname;
            }

            public void setKaifuname(String kaifuname) {
                this.kaifuname = kaifuname;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            /**
             * kaifuid : 70
             * kaifuname : 正式服“勇冠天下”
             * starttime : 2019-09-11 00:00
             */

            private String kaifuname;
            /**
             * The sample value here includes the year, so this starttime has a different layout
             * from the one in GiftBagListBean even though the name is the same.
             */
            private String starttime;
        }
        /**
         * Has no no-argument constructor, so every instance is created through the five-argument
         * constructor below.
         */
        public static class ActivityListBean{
            private String title;
            private String dateline;
            private String newid;
            private String hint;
            private String content;

            /**
             * All five parameters are Strings, so nothing checks the order title, dateline, newid,
             * hint, content. Swapping two arguments still compiles and silently stores values in
             * the wrong fields.
             */
            public ActivityListBean(String title, String dateline, String newid, String hint,String content) {
                this.title = title;
                this.dateline = dateline;
                this.newid = newid;
                this.hint = hint;
                this.content = content;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getHint() {
                return hint;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getNewid() {
                return newid;
            }

            public void setNewid(String newid) {
                this.newid = newid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * getDateLine and getDateline read the same dateline field, so either name returns the
             * same value.
             */
            public String getDateLine() {
                return dateline;
            }

            /**
             * Despite its parameter name, this writes dateline, just as setDateline does; the
             * content field is left untouched.
             */
            public void setDateLine(String content) {
                this.dateline = content;
            }
        }

        /**
         * One feature blurb: a short title and its body text, both Strings.
         */
        public static class GameFeatureListBean {
            /**
             * title : 纯正传统
             * content : 千呼万唤始出来，神作再次魔改！纯正传奇，逗比无双！
             */

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * A tag entry. The id is held as a String, so comparing it with numeric ids needs a
         * conversion.
         */
        public static class GameClassifyNameBean {
            /**
             * id : 8098
             * tagname : 屠龙
             */

            private String id;
            private String tagname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }
        }

        /**
         * Sizes per platform, held as text. The sample shows both as empty, so display code should
         * allow an empty value.
         */
        public static class GameSizeBean {
            /**
             * android_size :
             * ios_size :
             */

            private String android_size;
            private String ios_size;

            public String getAndroid_size() {
                return android_size;
            }

            public void setAndroid_size(String android_size) {
                this.android_size = android_size;
            }

            public String getIos_size() {
                return ios_size;
            }

            public void setIos_size(String ios_size) {
                this.ios_size = ios_size;
            }
        }

        /**
         * Download links per platform. Either one can be null if that platform's link was never
         * set.
         */
        public static class GameUrlBean {

            private String android_url;
            private String ios_url;

            public String getAndroid_url() {
                return android_url;
            }

            public void setAndroid_url(String android_url) {
                this.android_url = android_url;
            }

            public String getIos_url() {
                return ios_url;
            }

            public void setIos_url(String ios_url) {
                this.ios_url = ios_url;
            }
        }

        /**
         * An image pair of a thumbnail and a source link. It has the same fields as GameImageBeanX
         * under RecommendInfoBean but is a distinct type.
         */
        public static class GameImageBean {

            private String thumb;
            private String source;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }

    /**
     * One recommended game with its name, a String id and an image.
     */
    public static class RecommendInfoBean {
        /**
         * game_name : 烽火战国
         * game_id : 90
         */

        private GameImageBeanX game_image;
        private String game_name;
        private String game_id;

        /**
         * Returns a GameImageBeanX, not a GameImageBean, so an image taken from game_info cannot
         * be assigned here without copying thumb and source across.
         */
        public GameImageBeanX getGame_image() {
            return game_image;
        }

        public void setGame_image(GameImageBeanX game_image) {
            this.game_image = game_image;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        /**
         * Has the same two fields as GameImageBean, but the classes share no supertype. Code that
         * handles both must be written twice or must copy values between them.
         */
        public static class GameImageBeanX {

            private String thumb;
            private String source;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }
}
