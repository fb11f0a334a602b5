package server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Chat paths of the server stand-in: messages around a place (Message_Activity) and the comments of one
 * message (Comment_Activity). Keeps messages, comments, likes and reports in memory, message photos in the
 * images folder (message/large/<id>.jpg); nicknames come from Users.
 */
final class ChatPaths {

    /** Messages per page of the chat list. */
    static final int PAGE = 30;
    /** Radius steps of the chat's seek bar, in km (step 2 is the default). */
    static final double[] RADIUS_KM = {5, 10, 25, 50, 100, 250, 500, 20000};

    /** What a message and a comment share: id, author, text, who liked and who reported it. */
    static class Post {
        int id;
        String userId, text;
        final Set<String> likers = new HashSet<>();
        final Set<String> reporters = new HashSet<>();
    }

    static final class Message extends Post {
        String vip;
        double lat, lon;
        boolean image;
    }

    static final class Comment extends Post {
        int messageId;
        String to;
    }

    final SeerServer server;
    final List<Message> messages = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    int messageSeq, commentSeq;

    ChatPaths(SeerServer server) {
        this.server = server;
    }

    static void register(SeerServer server) {
        ChatPaths chat = new ChatPaths(server);
        String p = "communities/chat/";
        server.routes.put(p + "load_messages.php", chat::loadMessages);
        server.routes.put(p + "create_message.php", chat::createMessage);
        server.routes.put(p + "like_message.php", chat::likeMessage);
        server.routes.put(p + "delete_message.php", chat::deleteMessage);
        server.routes.put(p + "report_message.php", chat::reportMessage);
        server.routes.put(p + "load_comments.php", chat::loadComments);
        server.routes.put(p + "create_comment.php", chat::createComment);
        server.routes.put(p + "like_comment.php", chat::likeComment);
        server.routes.put(p + "delete_comment.php", chat::deleteComment);
        server.routes.put(p + "report_comment.php", chat::reportComment);
    }

    static String name(String userId) {
        return Users.name(userId);
    }

    static String avatarFlag(String userId) {
        return Users.avatars.contains(userId) ? "1" : "0";
    }

    static <T extends Post> T find(List<T> posts, String id) {
        for (T p : posts) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    Message message(SeerServer.Form form) {
        return find(messages, form.get("message_id"));
    }

    Comment comment(SeerServer.Form form) {
        return find(comments, form.get("comment_id"));
    }

    /** like (1 like / 0 take back) by user_id. Answer: [{key: id, lk}] or [] if p is gone. */
    static String like(Post p, SeerServer.Form form, String key) {
        if (p == null) {
            return "[]";
        }
        if (form.get("like").equals("1")) {
            p.likers.add(form.get("user_id"));
        } else {
            p.likers.remove(form.get("user_id"));
        }
        return SeerServer.array(List.of(SeerServer.object(key, p.id, "lk", p.likers.size())));
    }

    /** Records the report of user_id, who no longer gets p. Answer: [{key: id}] or [] if p is gone. */
    static String report(Post p, SeerServer.Form form, String key) {
        if (p == null) {
            return "[]";
        }
        p.reporters.add(form.get("user_id"));
        return SeerServer.array(List.of(SeerServer.object(key, p.id)));
    }

    String messageJson(Message m) {
        int count = 0;
        for (Comment c : comments) {
            count += c.messageId == m.id ? 1 : 0;
        }
        return SeerServer.object("mid", m.id, "uid", m.userId, "nm", name(m.userId), "usim", avatarFlag(m.userId),
                "txt", m.text, "im", m.image ? 1 : 0, "lk", m.likers.size(), "cm", count);
    }

    /** user_id, lat, lon, radius (step), vip ("1" VIP chat), last_id (0 = newest page, else messages older than it).
     *  Answer: {mn: asker's nickname, rm: older messages left after this page}, then the page, newest first. */
    synchronized String loadMessages(SeerServer.Form form) {
        String me = form.get("user_id");
        double km = RADIUS_KM[Math.max(0, Math.min(RADIUS_KM.length - 1, (int) form.num("radius")))];
        String vip = form.get("vip").equals("1") ? "1" : "0";
        double last = form.num("last_id");
        List<Message> found = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message m = messages.get(i);
            if ((last == 0 || m.id < last) && m.vip.equals(vip) && !m.reporters.contains(me)
                    && CityPaths.distance(form.num("lat"), form.num("lon"), m.lat, m.lon) <= km * 1000) {
                found.add(m);
            }
        }
        List<String> out = new ArrayList<>();
        out.add(SeerServer.object("mn", name(me), "rm", Math.max(0, found.size() - PAGE)));
        for (Message m : found.subList(0, Math.min(PAGE, found.size()))) {
            out.add(messageJson(m));
        }
        return SeerServer.array(out);
    }

    /** user_id, lat, lon, vip, text, optional multipart file "image". Answer: [{mid}]. */
    synchronized String createMessage(SeerServer.Form form) throws Exception {
        Message m = new Message();
        m.id = ++messageSeq;
        m.userId = form.get("user_id");
        m.text = form.get("text");
        m.vip = form.get("vip").equals("1") ? "1" : "0";
        m.lat = form.num("lat");
        m.lon = form.num("lon");
        byte[] image = form.files.get("image");
        if (image != null) {
            server.saveImage("message/large/" + m.id + ".jpg", image);
            m.image = true;
        }
        messages.add(m);
        return SeerServer.array(List.of(SeerServer.object("mid", m.id)));
    }

    /** user_id, message_id, like (1 like / 0 take back). Answer: [{mid, lk}]. */
    synchronized String likeMessage(SeerServer.Form form) {
        return like(message(form), form, "mid");
    }

    /** user_id, message_id: removes the asker's own message with its comments and photo. Answer: [{mid}] or []. */
    synchronized String deleteMessage(SeerServer.Form form) {
        Message m = message(form);
        if (m == null || !m.userId.equals(form.get("user_id"))) {
            return "[]";
        }
        messages.remove(m);
        comments.removeIf(c -> c.messageId == m.id);
        server.deleteImage("message/large/" + m.id + ".jpg");
        return SeerServer.array(List.of(SeerServer.object("mid", m.id)));
    }

    /** user_id, message_id: records the report; the reporter no longer gets the message. Answer: [{mid}] or []. */
    synchronized String reportMessage(SeerServer.Form form) {
        return report(message(form), form, "mid");
    }

    /** user_id, message_id. Answer: the message with the asker's nickname mn, then its comments, oldest first
     *  ({cid, uid, nm, to: user answered, tn: that user's name, txt, lk}); [] if the message is gone. */
    synchronized String loadComments(SeerServer.Form form) {
        Message m = message(form);
        if (m == null) {
            return "[]";
        }
        String me = form.get("user_id");
        List<String> out = new ArrayList<>();
        out.add(messageJson(m).replaceFirst("^\\{", "{\"mn\":" + SeerServer.quote(name(me)) + ","));
        for (Comment c : comments) {
            if (c.messageId == m.id && !c.reporters.contains(me)) {
                out.add(SeerServer.object("cid", c.id, "uid", c.userId, "nm", name(c.userId), "to", c.to,
                        "tn", name(c.to), "txt", c.text, "lk", c.likers.size()));
            }
        }
        return SeerServer.array(out);
    }

    /** user_id, message_id, text, parent_id (user answered by a reply, 0 = plain comment). Answer: [{cid}] or []. */
    synchronized String createComment(SeerServer.Form form) {
        Message m = message(form);
        if (m == null) {
            return "[]";
        }
        Comment c = new Comment();
        c.id = ++commentSeq;
        c.messageId = m.id;
        c.userId = form.get("user_id");
        c.to = form.get("parent_id").isEmpty() || form.get("parent_id").equals("0") ? c.userId : form.get("parent_id");
        c.text = form.get("text");
        comments.add(c);
        return SeerServer.array(List.of(SeerServer.object("cid", c.id)));
    }

    /** user_id, comment_id, like (1 / 0). Answer: [{cid, lk}] or []. */
    synchronized String likeComment(SeerServer.Form form) {
        return like(comment(form), form, "cid");
    }

    /** user_id, comment_id: removes the asker's own comment. Answer: [{cid}] or []. */
    synchronized String deleteComment(SeerServer.Form form) {
        Comment c = comment(form);
        if (c == null || !c.userId.equals(form.get("user_id"))) {
            return "[]";
        }
        comments.remove(c);
        return SeerServer.array(List.of(SeerServer.object("cid", c.id)));
    }

    /** user_id, comment_id: records the report; the reporter no longer gets the comment. Answer: [{cid}] or []. */
    synchronized String reportComment(SeerServer.Form form) {
        return report(comment(form), form, "cid");
    }
}
