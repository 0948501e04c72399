// The example, the host's part: loads the mod (and the starwarsmod stand-in with --starwarsmod) into the stand-in,
// makes a flat overworld and one player, then reads one player action a line and prints what the player is told
// and what changed.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class Example {
    static final String USAGE = "actions: hold ITEM [N] [NAME] | select SLOT | give ITEM [N] | place ITEM X Y Z | use X Y Z [sneak] | face north|south|east|west"
            + " | move X Y Z | time day|night|TICKS | tick N | spawn TYPE X Y Z [tame|from-player|from-mob] | attack TYPE | die"
            + " | break X Y Z | look X Y Z | render X Y Z | tooltip ITEM | status | mode creative|survival | save"
            + " | with --starwarsmod: era NAME, heat N, credits N | quit";

    private final Game game;

    private Example(Game game) { this.game = game; }

    public static void main(String[] args) throws Exception {
        Game game = Game.start(List.of(args).contains("--starwarsmod"));
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream().map(BuiltInRegistries.CREATIVE_MODE_TAB::get).toList())
            System.out.println("Tab " + tab.getDisplayName().getString() + ": " + tab.getDisplayItems().stream().map(s -> s.getItem().toString()).toList());
        System.out.println("Player at " + game.player.blockPosition() + ", facing south; the ground's top is y 63. " + USAGE);
        Example ex = new Example(game);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            List<Entity> before = new ArrayList<>(game.level.getEntities());
            try {
                ex.act(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("  ? " + e.getMessage() + ". " + USAGE);
            }
            ex.report(before);
        }
    }

    private void act(String[] a) {
        var p = game.player;
        switch (a[0]) {
            case "hold" -> {
                ItemStack s = game.hold(a[1], a.length > 2 ? Integer.parseInt(a[2]) : 1);
                if (a.length > 3) s.set(DataComponents.CUSTOM_NAME, Component.literal(String.join(" ", List.of(a).subList(3, a.length))));
            }
            case "select" -> p.getInventory().selected = Integer.parseInt(a[1]);
            case "give" -> p.getInventory().add(new ItemStack(Game.item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
            case "place" -> say("place: " + game.place(a[1], pos(a, 2)));
            case "use" -> say("use: " + game.use(pos(a, 1), a.length > 4 && a[4].equals("sneak")));
            case "face" -> game.face(Direction.valueOf(a[1].toUpperCase()));
            case "move" -> p.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
            case "time" -> game.level.setDayTime(a[1].equals("day") ? 1000 : a[1].equals("night") ? 14000 : Long.parseLong(a[1]));
            case "tick" -> game.tick(Integer.parseInt(a[1]));
            case "spawn" -> spawn(a);
            case "attack" -> game.level.getEntities().stream().filter(e -> e instanceof LivingEntity && type(e).equals(a[1])).toList()
                    .forEach(e -> e.hurt(new DamageSource("player"), 1000));
            case "die" -> p.hurt(new DamageSource("generic"), 1000);
            case "break" -> say("break: " + game.level.destroyBlock(pos(a, 1), !p.isCreative()));
            case "look" -> {
                BlockEntity be = game.level.getBlockEntity(pos(a, 1));
                say(game.level.getBlockState(pos(a, 1)) + (be == null ? "" : " " + be.saveWithoutMetadata(HolderLookup.Provider.EMPTY)));
            }
            case "render" -> {
                BlockEntity be = game.level.getBlockEntity(pos(a, 1));
                say(be == null ? "no block entity there" : Recorder.render(be, 0).summary());
            }
            case "tooltip" -> {
                List<Component> tip = new ArrayList<>();
                Item item = Game.item(a[1]);
                item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
                tip.forEach(c -> say("tooltip: " + c));
            }
            case "status" -> {
                say(p.getGameProfile().getName() + " at " + p.blockPosition() + " facing " + p.getDirection().getName() + ", health "
                        + p.getHealth() + ", effects " + p.effectNames() + ", time " + game.level.getDayTime() % 24000);
                p.getInventory().items.stream().filter(s -> !s.isEmpty()).forEach(s -> say("holds " + s));
            }
            case "mode" -> p.setGameMode(GameType.valueOf(a[1].toUpperCase()));
            case "save" -> { game.level.saveAndReload(); say("saved and reloaded"); }
            case "era" -> { com.starwarsmod.api.Galaxy.setEra(a[1]); say("era: " + a[1]); }
            case "heat" -> com.starwarsmod.world.Territory.addHeat(p, com.starwarsmod.force.ForceData.get(p), Integer.parseInt(a[1]));
            case "credits" -> com.starwarsmod.economy.Credits.give(p, Integer.parseInt(a[1]), "example");
            default -> throw new IllegalArgumentException("unknown action " + a[0]);
        }
    }

    private void spawn(String[] a) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(a[1]));
        if (type == null) throw new IllegalArgumentException("no entity type " + a[1]);
        Entity e = type.create(game.level);
        BlockPos at = pos(a, 2);
        e.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0, 0);
        String opt = a.length > 5 ? a[5] : "";
        if (e instanceof TamableAnimal t && opt.equals("tame")) t.setTame(true, false);
        if (e instanceof Projectile pr && opt.equals("from-player")) pr.setOwner(game.player);
        if (e instanceof Projectile pr && opt.equals("from-mob")) {
            Entity shooter = EntityType.PILLAGER.create(game.level);
            shooter.moveTo(at.getX() + 20.5, at.getY(), at.getZ() + 0.5, 0, 0);
            game.level.addFreshEntity(shooter);
            pr.setOwner(shooter);
        }
        game.level.addFreshEntity(e);
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static String type(Entity e) { return BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).getPath(); }

    private static void say(String s) { System.out.println("  " + s.replace("\n", "\n  ")); }

    /** Prints what the player was told and what changed since the action began, then forgets it. */
    private void report(List<Entity> before) {
        var p = game.player;
        p.chat.forEach(c -> say("chat: " + c.getString().replaceAll("\u00a7.", "")));
        p.actionBar.forEach(c -> say("action bar: " + c.getString().replaceAll("\u00a7.", "")));
        game.level.changes.forEach(c -> say("block " + c));
        counted(game.level.sounds).forEach((s, n) -> say("sound: " + s + (n > 1 ? " (x" + n + ")" : "")));
        counted(game.level.particles).forEach((s, n) -> say("particles: " + s + (n > 1 ? " (x" + n + ")" : "")));
        game.level.packets.forEach(pk -> say("sent to client: block entity at " + pk.pos() + " " + pk.getTag()));
        game.level.getEntities().stream().filter(e -> !before.contains(e)).forEach(e -> say("+ " + e + tags(e)));
        before.stream().filter(e -> !game.level.getEntities().contains(e)).forEach(e -> say("- " + e));
        for (List<?> l : List.of(p.chat, p.actionBar, game.level.changes, game.level.sounds, game.level.particles, game.level.packets)) l.clear();
    }

    private static java.util.Map<String, Integer> counted(List<String> l) {
        java.util.Map<String, Integer> m = new java.util.LinkedHashMap<>();
        l.forEach(s -> m.merge(s, 1, Integer::sum));
        return m;
    }

    private static String tags(Entity e) {
        var t = e.getPersistentData();
        return t.getAllKeys().isEmpty() ? "" : " " + t + (e instanceof net.minecraft.world.entity.Mob m && m.getTarget() != null ? " targeting " + m.getTarget() : "");
    }
}
