/*
 * Turns the "name" string of a JSON object into Command objects and acts on them. parseCommands
 * splits the string on ';' and gives each entry the first constant of the type enum whose field a
 * it starts with. It keeps only entries whose constant differs from the default b, and takes the
 * quoted values between the parentheses as args. handleCommand then acts only on a command whose
 * args are exactly "tid" followed by two non-empty strings.
 */
package app.command;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


public class Command {

    public com.alipay.sdk.m.v.a type;    //命令类型

    public String[] args;   //命令参数

    public Command(String value, com.alipay.sdk.m.v.a type) {
        this.type = type;
    }

    public static List<Command> parseCommands(JSONObject object) {
        // An entry that matches no constant, or matches b itself, keeps this value and is dropped
        // at the check below.
        com.alipay.sdk.m.v.a defaultType = com.alipay.sdk.m.v.a.b;
        List<Command> result = new ArrayList<>();
        if(object == null) return result;

        String nameString = object.optString("name", "");
        String[] commands = null;
        if (!TextUtils.isEmpty(nameString)) {
            commands = nameString.split(";");       //命令分割
        }
        if (commands == null) return result;

        //解析命令
        Command command;
        for (int i = 0; i < commands.length; i++) {
            com.alipay.sdk.m.v.a type = defaultType;
            if(!TextUtils.isEmpty(commands[i])) {
                // The order of values() settles overlaps: the first constant whose prefix fits
                // wins.
                for(com.alipay.sdk.m.v.a t : com.alipay.sdk.m.v.a.values()) {
                    if(commands[i].startsWith(t.a)) {
                        type = t;
                        break;
                    }
                }
            }
            if(type != defaultType) {
                command = new Command(commands[i], type);
                //取括号内以 ',' 分隔的参数,并去掉引号
                String value = commands[i];
                List<String> argList = new ArrayList<>();
                int start = value.indexOf('(');
                // The first '(' and the last ')' are used, so any inner parentheses stay inside
                // the argument text.
                int end = value.lastIndexOf(')');
                String[] args;
                if (start != -1 && end != -1 && end > start) {
                    start++;
                    // Example: "x('a', 'b')" gives "'a', 'b'", which splits into "'a" and "b'";
                    // these lose their quotes and become a and b. Limit -1 keeps empty trailing
                    // parts.
                    String[] parts = value.substring(start, end).split("' *, *'", -1);
                    for (String part : parts) {
                        argList.add(part.trim().replaceAll("'", "").replaceAll("\"", ""));
                    }
                    args = argList.toArray(new String[0]);
                } else {
                    // Without a '(' before a ')', args is null, which handleCommand rejects.
                    args = null;
                }
                command.args = args;
                result.add(command);
            }
        }
        return result;
    }

    public static void handleCommand(Command cmd) {
        // Exactly three args are required, so a command with null args or any other count is
        // ignored.
        if(cmd.args == null || cmd.args.length != 3) return;

        if(TextUtils.equals("tid", cmd.args[0])) {
            com.alipay.sdk.m.x.a tracker = com.alipay.sdk.m.x.a.a(com.alipay.sdk.m.w.b.c().b());
            if(!TextUtils.isEmpty(cmd.args[1]) && !TextUtils.isEmpty(cmd.args[2]))
            tracker.a(
                    cmd.args[1],
                    cmd.args[2]
            );
        }
    }
}
